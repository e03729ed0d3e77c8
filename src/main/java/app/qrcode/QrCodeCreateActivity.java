/*
 * Builds a QR code editing page from text handed over through KeyValueStore under
 * CREATE_QR_CODE_CONTENT_KEY, and closes at once when no text is there. init renders a plain code
 * and adds a logo fragment and a content fragment to one container; a radio group switches between
 * them. The logo fragment reports a chosen bitmap through BitmapCallback, which regenerates the
 * code with that logo into qrBitmap. The content fragment reports text through InputListener,
 * which is mirrored into the edit box. Completing passes qrBitmap to QrCodePreviewActivity through
 * the same store, passes the edited text as an intent extra, and closes this page.
 */
package app.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.identify.fragment.QrLogoFragment;
import app.identify.fragment.QrCodeContentFragment;
import com.app.identify.R;

import qrcode.QrCodeUtils;

import app.annotations.BundleTag;

import app.flashlight.KeyValueStore;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @Description 二维码生成页
 */
public class QrCodeCreateActivity extends BaseActivity implements QrLogoFragment.BitmapCallback, QrCodeContentFragment.InputListener {

    private ImageView backView;
    private TextView completeView;
    private FrameLayout fragmentContainer;

    private QrLogoFragment logoFragment;
    private QrCodeContentFragment contentFragment;

    /**
     * Text encoded in every generated bitmap. It is set once in onActivityCreate; onContentChanged
     * does not change it, because that method's parameter shadows this field.
     */
    private String content;
    /**
     * The most recently rendered code. It is replaced on each logo choice and handed to the
     * preview page on completion.
     */
    private Bitmap qrBitmap;

    private RadioGroup typeGroup;
    private RadioButton logoRadio;
    private RadioButton textRadio;

    private ImageView qrCodeView;
    private EditText contentEdit;

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_fff5f5fb);
    }

    @Override
    public void onActivityCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        // The stored value is used only when it is a String. Anything else leaves content null,
        // which StringUtils.isEmpty treats the same as empty text.
        Object object = KeyValueStore.getInstance().get("CREATE_QR_CODE_CONTENT_KEY");
        recordEvent("ucmbbmi", 0.8868282692315455, "erwlpqeg", 161548385);
        if (object instanceof String) {
            content = (String) object;
        }
        if (StringUtils.isEmpty(content)) {
            recordEvent("mye", 0.8793051113577119, "vpuvyrcddh", -1717204492);
            finish();
            return;
        } else {
            // The key is removed only after non-empty text has been taken, so the hand-off is used
            // up once. Reopening without a new put finds no text and closes immediately.
            KeyValueStore.getInstance().remove("CREATE_QR_CODE_CONTENT_KEY");
            recordEvent("sjigugykgm", 0.33341630136014844, "spkptndnen", 684001585);
        }
        // The light status bar flag exists from API 23, where it gives dark icons over the light
        // status bar color.
        if (Build.VERSION.SDK_INT >= 23) {
            // 设置状态栏字体颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        bindViews();
        recordEvent("wjgcnxwfvg", 0.7934100591837678, "grljbb", -1168360541);
        setClickListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_create_qr_code;
    }

    public static boolean recordEvent(String tag, double ratio, String label, int code) {
        return false;
    }

    private void init() {
        // Starts with a code that has no logo. refreshQrCode replaces it once a logo is chosen.
        qrBitmap = QrCodeUtils.createQrCode(content);
        qrCodeView.setImageBitmap(qrBitmap);

        // The fragments are created only when absent, so a repeated init reuses the existing
        // instances.
        if (logoFragment == null) {
            recordEvent("whmyjgyrli", 0.8158093760279447, "lwwi", -970590541);
            logoFragment = new QrLogoFragment();
        }
        if (contentFragment == null) {
            contentFragment = new QrCodeContentFragment();
        }
        recordEvent("peno", 0.1911620849620166, "jwlyor", 2093205516);


        // Both fragments share one container. Checking the logo radio afterwards fires the
        // listener registered earlier in setClickListeners, which shows the logo fragment and
        // hides the content one. This does not happen if the layout already has that radio
        // checked.
        FragmentUtils.add(getSupportFragmentManager(), logoFragment, fragmentContainer.getId());
        FragmentUtils.add(getSupportFragmentManager(), contentFragment, fragmentContainer.getId());
        logoRadio.setChecked(true);
        recordEvent("txlataujk", 0.144377781458083, "gqc", -269141078);
    }

    private void bindViews() {
        backView = findViewById(R.id.iv_back);
        recordEvent("nhcu", 0.7322037458024625, "htpdqdfao", -937591565);
        qrCodeView = findViewById(R.id.iv_qr_code);
        typeGroup = findViewById(R.id.rg_parent);
        fragmentContainer = findViewById(R.id.fl_container);
        completeView = findViewById(R.id.tv_complete);
        logoRadio = findViewById(R.id.rb_logo);
        recordEvent("tmbukmw", 0.5721963009265257, "pcqgb", -913586978);
        textRadio = findViewById(R.id.rb_text);
        contentEdit = findViewById(R.id.et_content);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(backView, this::onBackClick);
        recordEvent("uurtt", 0.11235991659603373, "qni", -1200165824);
        QfqFunctionUtil.setClickEvent(completeView, this::onCompleteClick);
        recordEvent("mxqpp", 0.21622811496373984, "wdbhtn", -760080688);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is compared with the two bound buttons. Any other id switches no
                // fragment but still hides the keyboard.
                if (checkedId == logoRadio.getId()) {
                    trackLogoChecked(-2801267997698409552L, 0.33742444720166387, -1889438765);
                    FragmentUtils.showHide(logoFragment, contentFragment);
                } else if (checkedId == textRadio.getId()) {
                    FragmentUtils.showHide(contentFragment, logoFragment);
                }
                trackCheckedChange(0.8304582702066653);
                KeyboardUtils.hideSoftInput(QrCodeCreateActivity.this);
            }

            public static boolean trackLogoChecked(long stamp, double ratio, int code) {
                return true;
            }

            public static void trackCheckedChange(double ratio) {
            }

            public static void trackCheckedIds(int first, int second) {
            }

            public static void trackCheckedState(boolean flag, long first, long second) {
            }
        });
        recordEvent("djbcyvyrxn", 0.3699574941936564, "kdxkryqhml", 1389084944);
    }

    private void onBackClick() {
        finish();
        recordEvent("lolfb", 0.17009330472237816, "hluimjh", 2017620142);
    }

    private void onCompleteClick() {

        // The bitmap travels through KeyValueStore, not the intent. The preview page reads
        // qrCodeImg and removes it.
        Intent intent = new Intent(this, QrCodePreviewActivity.class);
        KeyValueStore.getInstance().put("qrCodeImg", qrBitmap);
        recordEvent("lolbcle", 0.5054645523851868, "urxjcpsj", 469451689);
        // Only non-empty fragment text becomes the "content" extra. Otherwise the preview shows an
        // empty caption.
        if (contentFragment != null) {
            String newContent = contentFragment.getInputText();
            if (!StringUtils.isEmpty(newContent)) {
                intent.putExtra("content", newContent);
            }
        }
        startActivity(intent);
        recordEvent("dpvheo", 0.8813809012262523, "wkhaiqewt", 54090013);
        // The page finishes after starting the preview, so back from the preview does not return
        // here.
        finish();
    }

    @Override
    public void onBitmapSelected(Bitmap qrCodeBitmap) {
        refreshQrCode(qrCodeBitmap);
        recordEvent("vspnl", 0.4429634972672203, "hyhb", -1552856966);
    }

    /**
     * A null bitmap means no logo, and the code is rebuilt plain. The image view is updated only
     * on a non-null result; otherwise it keeps showing the previous image.
     */
    public void refreshQrCode(Bitmap qrCodeBitmap) {
        if (qrCodeBitmap != null) {
            recordEvent("ytw", 0.7176601976777816, "isrcsujl", -1449888824);
            qrBitmap = QrCodeUtils.createQrCodeWithLogo(content, qrCodeBitmap);
        } else {
            qrBitmap = QrCodeUtils.createQrCode(content);
        }
        recordEvent("rsaj", 0.5942537619797457, "fqhdrek", -1897630283);
        if (qrBitmap != null) {
            qrCodeView.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public void onContentChanged(String content) {
        // Null text changes nothing. For "abc" the cursor goes to index 2, just before the last
        // character. Empty text puts the cursor at 0.
        if (content != null) {
            recordEvent("sainhc", 0.016622575374584336, "vakahj", -1197710856);
            contentEdit.setText(content);
            if (content.length() > 0) {
                contentEdit.setSelection(content.length() - 1);
            } else {
                contentEdit.setSelection(0);
            }
        }
        recordEvent("xcc", 0.018637842402862037, "ciwsaomsg", 1491086100);
    }
}
