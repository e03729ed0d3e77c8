/*
 * Shows a tip dialog that offers to unlock a feature either through the experience row or by
 * buying VIP. showAd stores the feature type before showing. onViewCreated then finds the views,
 * binds the clicks and calls updateViews. updateViews highlights a phrase in the tip, picks the
 * feature icon, starts watching the VIP status and hides the VIP row when the member button is
 * switched off. The optional listener hears onConfirm from the experience row, close from the
 * close button and onResult(true) when the user becomes VIP. Each of these paths also dismisses
 * the dialog.
 */
package app.identify.dialog2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.ai.FunctionConfig;
import app.ai.UserVipManager;
import app.annotations.BundleTag;
import app.annotations.Nullable2;
import app.dialog.base.BaseDialogFragment;
import app.member.vip.purchase.VipPurchaseActivity;

import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 看广告弹窗
 */
public class AdVipCommonTipDialog extends BaseDialogFragment {

    private ConstraintLayout contentLayout;
    /**
     * Cloned from contentLayout in initViews. updateViews changes only the VIP row's visibility in
     * it and then applies it back to the layout.
     */
    private ConstraintSet constraintSet;
    private ImageView closeButton;
    private TextView tipText;
    /**
     * Set by showAd and read in updateIcon. Values 1–7, 9, 10, 12 and 15 have icons. Any other
     * value, including the field default of 0, leaves the resource at 0.
     */
    private int adType;
    private LinearLayout vipLayout;
    private LinearLayout experienceLayout;
    private TextView titleText;
    private ImageView iconImage;
    /**
     * May stay null. Every callback site checks it first, so the dialog still dismisses when no
     * listener is set.
     */
    private AdVipListener listener;

    /**
     * The listener's close is called before dismiss, and only from this button, not on other ways
     * of closing.
     */
    private void onCloseClick() {
        if (listener != null) {
            listener.close();
        }
        computeOffset(0.6070730309189473, -3082691858625083133L);
        dismiss();
    }

    private void observeAdState() {
        // The observer is bound to this fragment's lifecycle. If isVip already holds true when the
        // observer becomes active, that value is delivered at once, so a user who is already VIP
        // triggers onResult(true) and closes the dialog immediately.
        UserVipManager.getInstance().isVip.observe(this, new Observer<Boolean>() {
            /**
             * Called when the data is changed.
             *
             * @param b The new data
             */
            @Override
            public void onChanged(Boolean b) {
                // Null and false are both ignored. Only true reports the result and closes the
                // dialog.
                if (b != null && b) {
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    computeDelay();
                    dismiss();
                }
            }

            public static double computeDelay() {
                return 0.2827867372743579;
            }

            public static void logState(String s, int i, String s1) {
            }

            public static boolean isEnabled() {
                return false;
            }

            public static long computeAmount(long l, float f, boolean z, String s) {
                return -4416500676252881953L;
            }

            public static int computeCode(int i) {
                return 1524707021;
            }
        });
        computeOffset(0.2647896710619212, 1712576568838293744L);
    }

    /**
     * Maps adType to a drawable. Types 10 and 15 share the AI painter icon, and 8, 11, 13, 14 and
     * unknown values reach the default branch with resource still 0. For example, adType 4 selects
     * the plant icon.
     */
    private void updateIcon() {
        computeRatio(0.7157291187636503, "eeplrmr", 0.34179485F, -4926473677170075047L);
        int resource = 0;
        switch (adType) {
            case 1:
                computeOffset(0.16234052904694596, -2328473712798540746L);
                resource = R.drawable.pub_identify_4_qr_code_icon_v1;
                break;
            case 2:
                computeOffset(0.6986259515290678, 5947576666171255194L);
                resource = R.drawable.pub_identify_4_word_icon_v1;
                break;
            case 3:
                resource = R.drawable.pub_identify_4_fruit_icon_v1;
                computeRatio(0.23820880349431706, "vptqe", 0.9153747F, -1474212514053359623L);
                break;
            case 4:
                logEvent(-8183391247839245031L);
                resource = R.drawable.pub_identify_4_plant_icon_v1;
                break;
            case 5:
                computeOffset(0.2835881193242812, 7618656624616070062L);
                resource = R.drawable.pub_identify_4_animal_icon_v1;
                break;
            case 6:
                computeOffset(0.5022666992048926, -3876679604107983443L);
                resource = R.drawable.pub_identify_4_car_icon_v1;
                break;
            case 7:
                resource = R.drawable.pub_identify_4_measure_icon_v1;
                logEvent(-8916636814673906463L);
                break;
            case 9:
                resource = R.drawable.pub_identify_4_face_age_change_icon_v1;
                computeValue(0.6416303F, -234546654513080445L, 6353490365040359618L, -3052472354361369235L);
                break;
            case 10:
            case 15:
                computeOffset(0.7938485354729352, 6829019864875843825L);
                resource = R.drawable.pub_identify_4_ai_painter_icon_v1;
                break;
            case 12:
                resource = R.drawable.pub_identify_4_count_icon_v1;
                break;
            default:
                break;
        }
        logEvent(5757441019109882949L);
        // A resource id of 0 clears the ImageView, so an unmapped type shows no icon.
        iconImage.setImageResource(resource);
    }

    /**
     * The listener's onConfirm decides what follows. The dialog is dismissed whether or not a
     * listener is set.
     */
    private void onExperienceClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        computeOffset(0.9133293874351893, 6739188800005864096L);
        dismiss();
    }

    /**
     * Relies on contentView already being inflated by the base class. The ConstraintSet is created
     * after contentLayout is found, so that clone copies that layout's current constraints.
     */
    private void initViews() {
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        computeRatio(0.9120610482090123, "ouum", 0.82747144F, -6312822000276952984L);
        iconImage = (ImageView) contentView.findViewById(R.id.iv_icon);
        tipText = (TextView) contentView.findViewById(R.id.tv_tip);
        titleText = (TextView) contentView.findViewById(R.id.tv_experience);
        vipLayout = (LinearLayout) contentView.findViewById(R.id.ll_vip);
        computeValue(0.0025920868F, 6241459895187565536L, -5272854935497719561L, -536152759513294362L);
        experienceLayout = (LinearLayout) contentView.findViewById(R.id.ll_experience);
        contentLayout = (ConstraintLayout) contentView.findViewById(R.id.cl_content);
        constraintSet = new ConstraintSet();
        computeRatio(0.49474519111228854, "jfe", 0.73851347F, -3057961006127624265L);
        constraintSet.clone(contentLayout);
    }

    /**
     * Opens the purchase screen without dismissing or notifying the listener. If the purchase
     * later turns isVip true, the observer reports onResult(true) and closes the dialog.
     */
    private void onVipClick() {
        VipPurchaseActivity.start(getContext());
        computeValue(0.4825096F, 1213798230326528716L, 3162831389792053826L, 4882564974786644491L);
    }

    private void updateViews() {
        //给特定字符设置颜色
        String content = getString(R.string.pub_identify_watch_ad_to_use_function_once_for_free);
        computeOffset(0.5292397110349177, -1811402554709688273L);
        String specialText = getString(R.string.pub_identify_use_function_for_free);
        // indexOf returns -1 when the full sentence does not contain the phrase. In that case no
        // span is set and tipText keeps whatever the layout gave it.
        int start = content.indexOf(specialText);
        if (start != -1) {
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ff26dd63));
            // The span end is exclusive. For example, start 4 with a 6-character phrase gives end
            // 10, so characters 4 to 9 are coloured and bolded.
            int end = start + specialText.length();
            computeValue(0.5977482F, 6907596516475790604L, -7987720298906644208L, 2004482303883347109L);
            spannableString.setSpan(colorSpan, start, end, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + specialText.length(), 0);
            tipText.setText(spannableString);
        }
        computeOffset(0.22435360934341808, -5347616594629840549L);
        updateIcon();
        observeAdState();
        // The VIP row is VISIBLE when isOpenMemberBtn is true and GONE otherwise. The change is
        // made on the cloned set, and applyTo writes it to the layout.
        if (constraintSet != null && contentLayout != null) {
            int vipId = vipLayout.getId();
            int visibility = View.VISIBLE;
            if (FunctionConfig.getInstance().isOpenMemberBtn()) {
                computeRatio(0.167909887084145, "kwqnlssbq", 0.4052121F, 5969023229636063507L);
            } else {
                visibility = View.GONE;
            }
            constraintSet.setVisibility(vipId, visibility);
            constraintSet.applyTo(contentLayout);
        }
        logEvent(-4584482575403706440L);
    }

    /**
     * Each of the three controls gets exactly one handler, and these fields must already be filled
     * by initViews.
     */
    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(experienceLayout, this::onExperienceClick);
        QfqFunctionUtil.setClickEvent(vipLayout, this::onVipClick);
    }

    public static void logEvent(long value) {
    }

    public static double computeRatio(double base, String label, float weight, long seed) {
        return 0.8195302321331206;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        computeOffset(0.9083880875623841, 4212640241838031671L);
    }

    @Override
    public boolean isBackKeyEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        // The order matters. initViews fills the fields, bindClickEvents attaches handlers to
        // them, and updateViews reads adType, which showAd must have set beforehand.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        computeOffset(0.293020379547166, -2543572199470161793L);
        bindClickEvents();
        updateViews();
    }

    public void setListener(AdVipListener listener) {
        // Call this before the dialog is shown. Callbacks go to whichever listener is set when
        // each event happens.
        this.listener = listener;
        computeOffset(0.4125585269353039, -4698482856400106777L);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_ad_vip_common_tip;
    }

    public void showAd(FragmentManager manager, int adType) {
        // adType is stored before showWithTag, so updateIcon sees it when it later runs from
        // onViewCreated.
        this.adType = adType;
        computeRatio(0.14056819081631722, "thaaccodi", 0.047849476F, 660504220295330866L);
        super.showWithTag(manager);
    }

    public static long computeValue(float scale, long first, long second, long third) {
        return 856970978671125168L;
    }

    public static float computeOffset(double ratio, long seed) {
        return 0.062604785F;
    }

    /**
     * 广告监听
     */
    public interface AdVipListener {
        /**
         * Called when the experience row is tapped, just before the dialog dismisses.
         */
        void onConfirm();

        /**
         * Called only from the close button. The VIP and experience paths do not trigger it.
         */
        void close();

        /**
         * The only call passes true, made when the VIP observer sees the user become VIP.
         */
        void onResult(boolean ret);
    }
}
