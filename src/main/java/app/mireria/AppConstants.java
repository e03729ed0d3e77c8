package app.mireria;

public interface AppConstants {
    /**
     * Base address for network requests.
     */
    String BASE_URL = "http://app.beta.dev.example/";

    // Extra Keys
    interface ExtraKeys {
        /**
         * Extra keys shared by the clean and scan screens; MireRiaManager writes the same
         * literals, so a renamed value here must also change there.
         */
        String feedCode = "FEED_CODE";
        String videoType = "VIDEO_TYPE";
        String videoCode = "VIDEO_CODE";
        String rewardCoin = "REWARD_COIN";
        String selectedJunkPath = "SELECTED_JUNK_PATH";
        String totalJunkFileSize = "TOTAL_JUNK_FILE_SIZE";
        String rewardType = "REWARD_TYPE";
        String backgroundStartColor = "BACKGROUND_START_COLOR";
        String backgroundEndColor = "BACKGROUND_END_COLOR";
        String fakeMemory = "FAKE_MEMORY";
        String statusText = "STATUS_TEXT";
        String title = "TITLE";
    }
}
