package text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

/**
 * 文字参数
 */

public class TextParams {
    public final float textSize;
    public final int leftMargin;
    public final int textColor;
    public final int maxLines;
    public final CharSequence text;
    public final float lineSpacing;
    public final float shadowRadius;
    public final float shadowDy;
    public final int indent;
    public final Layout.Alignment alignment;
    public final Bitmap image;
    public final boolean underlined;

    /**
     * Float.MIN_VALUE is about 1.4e-45 and is greater than zero.
     */
    public static final float MIN_FLOAT=Float.MIN_VALUE ;

    public static final int MIN_INT = Integer.MIN_VALUE;

    public static final int FLAG_ON = 1; // 开启
    public static final int FLAG_OFF = 0;// 关闭

    public static final int MODE_ZERO = 0;// 模式 0
    public static final int MODE_ONE = 1;// 模式 1

    public static final int ALIGN_MODE_TWO = 2;// 对齐模式 2

    /**
     * 只有文本无字体属性（需要各种默认值）
     * @param text 文本
     */
    public TextParams(CharSequence text) {
        // Every field except text is filled with a sentinel: MIN_FLOAT is Float.MIN_VALUE, the
        // smallest positive float and not a negative one, and MIN_INT is Integer.MIN_VALUE.
        // Readers must compare against these constants rather than against zero to spot an unset
        // value.
        this(text,null, MIN_FLOAT, MIN_INT, MIN_INT,MIN_FLOAT,MIN_INT,MIN_FLOAT);
    }

    /**
     * 文本和字体属性
     * @param text 文本
     * @param alignment 对齐
     * @param textSize 大小
     * @param indent 缩进
     * @param leftMargin 左边边距
     * @param shadowDy 阴影宽度
     * @param maxLines 最大行
     * @param lineSpacing 行间距
     * @param underline 下滑线
     * @param color 颜色
     */
    public TextParams(CharSequence text,
               Layout.Alignment alignment,
               float textSize,
               int indent,
               int leftMargin,
               float shadowDy,
               int maxLines,
               float lineSpacing,
               boolean underline,
               int color
    ) {
        // Image is always null here and shadowRadius is left at the MIN_FLOAT sentinel.
        this(text, alignment, null, textSize, indent, leftMargin, shadowDy, maxLines, lineSpacing, MIN_FLOAT,underline,color);
    }

    /**
     * 文本和字体属性（其余用默认值）
     * @param text 文本
     * @param alignment 对齐
     * @param textSize 大小
     * @param indent 缩进
     * @param leftMargin 左边边距
     * @param shadowDy 阴影宽度
     * @param maxLines 最大行
     * @param lineSpacing 行间距
     */
    public TextParams(CharSequence text,
               Layout.Alignment alignment,
               float textSize,
               int indent,
               int leftMargin,
               float shadowDy,
               int maxLines,
               float lineSpacing) {
        // Defaults to no underline and black text.
        this(text, alignment, textSize, indent, leftMargin, shadowDy, maxLines, lineSpacing,false,Color.BLACK);
    }

    /**
     * 图片参数
     * @param image 图片
     * @param shadowDy 阴影宽度
     * @param maxLines 最大行
     * @param textSize 大小
     * @param leftMargin 左边边距
     * @param lineSpacing 行间距
     * @param shadowRadius 阴影半径
     */
    public TextParams(Bitmap image,
               float shadowDy,
               int maxLines,
               float textSize,
               int leftMargin,
               float lineSpacing,
               float shadowRadius

    ) {
        // Text and alignment are null and indent is MODE_ZERO, so a reader tells an image entry
        // from a text entry by whether image is non-null.
        this(null,null, image, textSize, MODE_ZERO, leftMargin, shadowDy, maxLines, lineSpacing, shadowRadius,false,Color.BLACK);
    }

    /**
     * The full constructor stores every argument as given, with no checks; null text, null
     * alignment and sentinel numbers all pass straight through.
     */
    public TextParams(CharSequence text, Layout.Alignment alignment,
                       Bitmap image,
                       float textSize,
                       int indent,
                       int leftMargin,
                       float shadowDy,
                       int maxLines,
                       float lineSpacing,
                       float shadowRadius,
                       boolean underline,
                       int color

    ) {
        this.text = text;
        this.alignment = alignment;
        this.image = image;
        this.textSize = textSize;
        this.indent = indent;
        this.leftMargin = leftMargin;
        this.shadowDy = shadowDy;
        this.maxLines = maxLines;
        this.lineSpacing = lineSpacing;
        this.shadowRadius = shadowRadius;
        this.underlined=underline;
        this.textColor=color;
    }
}
