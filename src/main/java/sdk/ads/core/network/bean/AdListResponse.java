/*
 * Holds an ad-list response: a message, a status code, a time value and a list of QfqAdInfo
 * entries. Each entry carries a url, a title, a banner, content text and an integer type with
 * width and height. Getters return the stored references directly, so getModel returns the same
 * list object the caller set, or null. QfqAdInfo is Serializable but the outer class is not, so
 * single entries can be serialized on their own, but a whole response cannot.
 */
package sdk.ads.core.network.bean;

import java.io.Serializable;
import java.util.List;

public class AdListResponse {
    private String message;
    private List<QfqAdInfo> model;
    private int QTime;
    private int status;

    public String getMessage() {
        return message;
    }

    public List<QfqAdInfo> getModel() {
        return model;
    }

    public int getQTime() {
        return QTime;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
        logResponseUpdate(false, 0.3637768F);
    }

    /**
     * Stores the list reference without copying, so later changes the caller makes to that list
     * show through getModel.
     */
    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
        logResponseUpdate(true, 0.043542385F);
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
        logResponseUpdate(false, 0.39940685F);
    }

    public void setStatus(int status) {
        this.status = status;
        logResponseUpdate(true, 0.63538706F);
    }

    /**
     * Static nested class, so entries need no enclosing AdListResponse instance and can be created
     * and serialized on their own.
     */
    public static class QfqAdInfo implements Serializable{
        private String url;
        private String title;
        private String banner;
        private String content;
        /**
         * type, width and height default to 0 until set, and nothing requires the sizes to be
         * positive.
         */
        private int type;
        private int width;
        private int height;

        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeight(int height) {
            this.height = height;
            computeAdScore(1199711712953319853L);
        }

        public void setTitle(String title) {
            this.title = title;
            adLabel(-735134229181330621L, 0.8516419F);
        }

        public void setType(int type) {
            this.type = type;
            computeAdRatio(0.8451149214333011, 0.4195473582016761, 0.5470059F, 0.5238814941726909);
        }

        public void setUrl(String url) {
            this.url = url;
            scoreAdClick(true, 0.28765901485828693);
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public static String adLabel(long frameMs, float width) {
            return "";
        }

        public static double computeAdScore(long id) {
            return 0.20137020532926742;
        }

        public static void logAdImpression(double duration, float ratio) {
        }

        public static double scoreAdClick(boolean isVerified, double impressionDur) {
            return 0.13295177796309476;
        }

        public static long computeAdRatio(double adId, double currentTs, float durationMs, double hitRate) {
            return 3019588716387410901L;
        }
    }

    public static void logResponseUpdate(boolean originalMsg, float title) {
    }
}
