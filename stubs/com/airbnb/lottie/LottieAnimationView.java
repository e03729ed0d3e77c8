/*
 * Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie; its AAR isn't on the build's
 * class path): an ImageView that remembers the animation asset and images folder it was given and
 * whether it is playing. It draws no animation frames. The app also calls two members by their
 * shipped (obfuscated) names: 㹶() plays, ᣛ() cancels.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    private String animationName;
    private String imageAssetsFolder;
    private int repeatCount;
    private boolean animating;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public void setAnimation(int rawRes) {
        animationName = String.valueOf(rawRes);
    }

    public String getAnimationName() {
        return animationName;
    }

    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void playAnimation() {
        animating = animationName != null;
    }

    public void cancelAnimation() {
        animating = false;
    }

    public void pauseAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** The shipped name of playAnimation(). */
    public void 㹶() {
        playAnimation();
    }

    /** The shipped name of cancelAnimation(). */
    public void ᣛ() {
        cancelAnimation();
    }
}
