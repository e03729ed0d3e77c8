/*
 * Holds the settings for one ad request: ids, channel, size, orientation, interaction type, reward
 * name and amount, and splash flags. Callers chain calls on the nested Builder and then call
 * build, which copies the builder's values into a new AdSlot3. After that, only errChannel,
 * isOtherSplash and param can change, through setters. The static helpers called along the way
 * return fixed values or do nothing, and every caller discards their results, so they never affect
 * the stored fields.
 */
package sdk.ads.core.network.bean;

public class AdSlot3 {
    private String adCode;
    private String userId;
    private String taskId;
    private String channel;
    /**
     * Has no Builder method, so it is null after build until setErrChannel is called.
     */
    private String errChannel;
    private String actionId;
    /**
     * Also has no Builder method, so a built slot holds 0 here until setParam is called.
     */
    private int param;
    private boolean isOtherSplash;
    private boolean splashShakeBtn;
    private String rewardName;
    private int rewardAmount;
    private int adWidth;
    private int adHeight;
    private int orientation;
    /**
     * The static block does not set this, so it keeps the int default 0 while the horizontal
     * constant becomes 1. Both are public and non-final, so any code can reassign them.
     */
    public static int VIDEO_ORIENTATION_VERTICAL;
    public static int VIDEO_ORIENTATION_HORIZONTAL;
    private int interactionType;

    static {
        // Runs once when the class is loaded. The false result of checkSdkVersion is discarded, so
        // the block's only effect is setting the horizontal constant to 1.
        checkSdkVersion(-1994521148);
        VIDEO_ORIENTATION_HORIZONTAL = 1;
    }

    public String getActionId() {
        return actionId;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public String getChannel() {
        return channel;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getParam() {
        return param;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    public boolean isSplashShakeBtn() {
        return splashShakeBtn;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
    }

    public void setParam(int param) {
        this.param = param;
        // The discarded checkSdkVersion call leaves the assignment above as this setter's only
        // effect.
        checkSdkVersion(1894422399);
    }

    /**
     * Its fields mirror AdSlot3's, and any field not set keeps its Java default (null, 0 or
     * false), which build copies as is. Each setter returns this so calls chain, e.g. new
     * Builder().adCode(code).adViewAcceptedSize(640, 360).build().
     */
    public static class Builder {

        private String adCode;
        private String userId;
        private String taskId;
        private String channel;
        private String actionId;
        private int orientation;
        private int interactionType;
        private boolean isOtherSplash;
        private boolean splashShakeBtn;
        private String rewardName;
        private int rewardAmount;
        private int adWidth;
        private int adHeight;

        /**
         * resolveFlag's result is discarded, so a new Builder starts with every field at its
         * default.
         */
        public Builder() {
            resolveFlag(true);
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            computeSeed(true, 0.5095909F, -2111958361, 0.10209274829933412);
            return this;
        }

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            mixSeed(0.48269893548125997, 0.7494841F, -4428548703874957814L, 0.8452565171728045);
            return this;
        }

        /**
         * Sets both dimensions in one call: (640, 360) gives adWidth 640 and adHeight 360. No
         * range check is made, so zero or negative sizes pass through.
         */
        public Builder adViewAcceptedSize(int width, int height) {
            adWidth = width;
            resolveFlag(true);
            adHeight = height;
            return this;
        }

        /**
         * Makes a new AdSlot3 on each call from the builder's current values, so one Builder can
         * produce several slots, and later builder calls don't change slots already built.
         * errChannel and param are not copied and start as null and 0.
         */
        public AdSlot3 build() {
            AdSlot3 adSlot = new AdSlot3();
            computeSeed(false, 0.2354424F, -1581699748, 0.624871681177887);
            adSlot.adCode = adCode;
            adSlot.adWidth = adWidth;
            adSlot.adHeight = adHeight;
            adSlot.userId = userId;
            applyRatio(0.49124867F);
            adSlot.actionId = actionId;
            adSlot.taskId = taskId;
            adSlot.channel = channel;
            adSlot.orientation = orientation;
            adSlot.interactionType = interactionType;
            resolveFlag(false);
            adSlot.isOtherSplash = isOtherSplash;
            adSlot.rewardName = rewardName;
            adSlot.rewardAmount = rewardAmount;
            adSlot.splashShakeBtn = splashShakeBtn;
            mixSeed(0.6313673013173364, 0.7677113F, -8281593338751950076L, 0.658255519337191);
            return adSlot;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            computeSeed(true, 0.8780782F, 776961648, 0.5181714680019092);
            return this;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            checkState();
            return this;
        }

        public Builder isOtherSplash(boolean isOtherSplash) {
            this.isOtherSplash = isOtherSplash;
            return this;
        }


        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder rewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            checkState();
            return this;
        }

        public Builder rewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder splashShakeBtn(boolean splashShakeBtn) {
            this.splashShakeBtn = splashShakeBtn;
            checkState();
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            applyRatio(0.8512951F);
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            computeSeed(false, 0.77065307F, -1216185677, 0.5594924857735846);
            return this;
        }

        /**
         * Returns true whatever the state; the setters that call it ignore the result.
         */
        public static boolean checkState() {
            return true;
        }

        public static long resolveFlag(boolean flag) {
            return -6844792598435106055L;
        }

        public static void applyRatio(float ratio) {
            //do nothing
        }

        public static long mixSeed(double base, float factor, long seed, double weight) {
            return -3914766153510719408L;
        }

        /**
         * Returns one constant for any arguments; the builder never reads it.
         */
        public static long computeSeed(boolean flag, float factor, int seed, double weight) {
            return -5610246708105134563L;
        }
    }

    /**
     * Returns false for any seed.
     */
    public static boolean checkSdkVersion(int seed) {
        return false;
    }

    public static int resolveCode(int code) {
        return -729743364;
    }
    
    public static int defaultTimeout() {
        return 769249356;
    }
    
    public static void setDebugMode(boolean debug) {
        //do nothing
    }
}
