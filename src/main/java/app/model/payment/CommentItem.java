/*
 * Serializable record for one user comment, holding an author name, text, icon string, star count
 * and publish time, read and written through plain getters and setters.
 */
package app.model.payment;

import java.io.Serializable;

public class CommentItem implements Serializable {

    private String name;
    private String content;
    private String userIcon;
    /**
     * The value is not bounded here, so any int is kept as given.
     */
    private int starCount;
    /**
     * Kept as a raw long; no unit, time zone or formatting is applied in this class.
     */
    private long publishTime;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getStarCount() {
        return starCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
