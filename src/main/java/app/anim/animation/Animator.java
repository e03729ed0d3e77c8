package app.anim.animation;

/** Animates a property from keyframes of type K to values of type A (the animation a ValueAnimation belongs to). */
public abstract class Animator<K, A> {
    private float progress;

    public void setProgress(float progress) {
        // Clamps to [0, 1]: 1.2 becomes 1 and -0.5 becomes 0. NaN stays NaN.
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    public float getProgress() {
        return progress;
    }

    public abstract A getValue();
}
