package app.anim.model;

/** A composition's timeline: its first frame and its length in frames. */
public class TimelineSpec {
    private final float startFrame;
    private final float endFrame;

    public TimelineSpec(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getStartFrame() {
        return startFrame;
    }

    /**
     * Not clamped: an end before the start gives a negative length, e.g. 10 to 4 gives -6.
     */
    public float getDuration() {
        return endFrame - startFrame;
    }
}
