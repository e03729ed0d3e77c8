/*
 * Shows a sample animation for one of two transform scenes, with a close button and a try button.
 * showSampleDialog stores the scene before showing, and onViewCreated reads it to choose which
 * Lottie asset pair to load after layout. The try button calls the DismissCallback before closing,
 * and dismissing cancels the running animation.
 */
package app.identify.dialog4;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;

import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

import callback.DismissCallback;

import annotations.NonNullTag;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 转换示例展示
 */
public class TransformSampleDialogFragment extends BaseDialogFragment {

    //动画类型
    private int sceneType;

    private ImageView closeView;
    private TextView tryView;
    private LottieAnimationView animationView;
    private DismissCallback callback;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_transform_sample;
    }

    /**
     * sceneType must be set before showing, because setupAnimation reads it once the view has been
     * created.
     */
    public void showSampleDialog(FragmentManager fragmentManager, int sceneType) {
        this.sceneType = sceneType;
        super.showWithTag(fragmentManager);
    }

    @Override
    public void onViewCreated(@NonNull @NonNullTag View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        setListeners();
        setupAnimation();
    }

    private void initViews() {
        animationView = contentView.findViewById(R.id.lottie_view);
        tryView = contentView.findViewById(R.id.tv_try);
        closeView = contentView.findViewById(R.id.iv_close);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(tryView, this::onTryClick);
    }

    private void setupAnimation() {
        // Only scenes 9 and 10 have an asset pair in loadAnimation, so any other value requests a
        // dismiss.
        if (sceneType != 9
                && sceneType != 10) {
            dismiss();
        }

        // Loading is posted to the view's message queue so that it runs after the view is
        // attached.
        animationView.post(this::loadAnimation);
    }

    //加载动画
    private void loadAnimation() {
        switch (sceneType) {
            case 9:     //变老
                // The image folder is set before the JSON so that Lottie resolves the animation's
                // image references against that folder.
                animationView.setImageAssetsFolder("lottie/transform/change_age/images");
                animationView.setAnimation("lottie/transform/change_age/data.json");
                break;
            case 10: //卡通画
                animationView.setImageAssetsFolder("lottie/transform/cartoon/images");
                animationView.setAnimation("lottie/transform/cartoon/data.json");
                break;
        }
        animationView.playAnimation();
    }

    @Override
    public void onDismiss(@NonNull @NonNullTag DialogInterface dialog) {
        super.onDismiss(dialog);
        // animationView is still null if the dialog is dismissed before onViewCreated has bound
        // it.
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.clearAnimation();
        }
    }


    public void setDismissCallback(DismissCallback callback) {
        this.callback = callback;
    }

    private void onTryClick() {
        // Only the try button invokes the callback; the close button and other dismissals never
        // call it.
        if (callback != null) {
            callback.close();
        }
        dismiss();
    }

    private void onCloseClick() {
        dismiss();
    }

}
