// Stand-in for the splash media ad SDK's request (named media.AdRequest by the code).
package media;

public class AdRequest {
    private String mediaId;

    public String getMediaId() { return mediaId; }

    public static class Builder {
        private final AdRequest request = new AdRequest();
        public Builder setMediaId(String id) { request.mediaId = id; return this; }
        public Builder setAutoPlay(boolean autoPlay) { return this; }
        public AdRequest build() { return request; }
    }
}
