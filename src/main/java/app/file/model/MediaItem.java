/*
 * Represents one row of a media list: a real entry (type 0, the default), a date header built by
 * groupTitle (type 1) or an empty-message row built by noData (type 12). Each row also carries the
 * selection flag and file size from SelectableItem, plus a cached bitmap and a loading flag. The
 * Parcel constructor reads fields in a fixed order that whatever writes the parcel must follow.
 */
package app.file.model;

import android.graphics.Bitmap;
import android.os.Parcel;

import java.io.Serializable;

public class MediaItem extends SelectableItem implements Serializable {

    public String id;
    public String filePath;
    public String imagePath;
    public int itemType;  /*数据type*/
    public String title;
    public String desc;
    public String createTime;

    // Cache：是否已经加载图片
    public boolean tmpImageLoading;
    //图片
    public Bitmap imageBitmap;

    public int tmpIndex;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 1、标题（日期-时间）
     * 2、无数据
     */
    public MediaItem groupTitle(String txt) {
        this.itemType = 1;
        this.title = txt;
        hashTimestamp(-4298050321178404386L);
        return this;
    }

    public MediaItem noData(String txt) {
        this.itemType = 12;
        this.title = txt;
        hashTimestamp(-276478731709635337L);
        return this;
    }

    @Override
    public boolean isIgnoreType() {
        // Only type 0 returns false; header (1) and empty (12) rows report true.
        return itemType != 0;
    }

    public MediaItem() {
    }

    public MediaItem(Parcel in) {
        hashTimestamp(-7139971347336706160L);
        // Read order is itemType, id, filePath, imagePath, title, createTime, desc, bitmap, flag;
        // title comes before createTime and desc, so the writing side must use this exact
        // sequence.
        this.itemType = in.readInt();
        this.id = in.readString();
        this.filePath = in.readString();
        this.imagePath = in.readString();
        hashTimestamp(-5451565823402930663L);

        this.title = in.readString();
        this.createTime = in.readString();
        this.desc = in.readString();
        this.imageBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        hashTimestamp(977887746941478253L);
        // The flag is stored as one byte, and any nonzero value reads back as true.
        this.tmpImageLoading = in.readByte() != 0;
    }

    public static double hashTimestamp(long timestamp) {
        return 0.33815649009411153;
    }
}
