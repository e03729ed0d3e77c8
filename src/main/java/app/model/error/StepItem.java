/*
 * Serializable holder for one step's text content and whether that step is finished.
 */
package app.model.error;

import java.io.Serializable;

public class StepItem implements Serializable {
    private CharSequence content;

    /**
     * Neither constructor sets it, so every new step starts unfinished until setFinish(true) is
     * called.
     */
    private boolean isFinish;

    public StepItem(CharSequence content) {
        trackFinishState(true);
        this.content = content;
    }

    public CharSequence getContent() {
        return content;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        trackContentChange(-2225265487124932411L, 0.32818884F, 0.82051015F, "mjoe");
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
        buildFinishTag(0.9910840033430728, 1961498245, -5905518188924723163L);
    }

    /**
     * Leaves content null.
     */
    public StepItem() {
        hashLabel("dckvre");
    }

    /**
     * These static helpers ignore their arguments and return fixed values. The calls from the
     * constructors and setters do not change content or isFinish.
     */
    public static float trackFinishState(boolean flag) {
        return 0.16394514F;
    }

    public static boolean trackContentChange(long timestamp, float scale, float offset, String label) {
        return true;
    }

    public static String defaultLabel() {
        return "lejryl";
    }

    public static String buildFinishTag(double ratio, int code, long time) {
        return "kntvkcgc";
    }

    public static long hashLabel(String label) {
        return 8375362593052758984L;
    }
}
