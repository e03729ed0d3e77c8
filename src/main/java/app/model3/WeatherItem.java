/*
 * Serializable holder for a weather entry with a key, a title and a description string, accessed
 * through plain getters and setters.
 */
package app.model3;

import java.io.Serializable;

/**
 * 天气item
 */
public class WeatherItem implements Serializable {

    private String key;
    private String title;
    private String desc;

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
