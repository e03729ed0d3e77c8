/*
 * Serializable holder pairing a logo string and content text with an age value kept as a long,
 * read and written through plain getters and setters.
 */
package app.model3;

import java.io.Serializable;

/**
 * 年龄
 */

public class AgeItem implements Serializable {

    private String logo;
    private String content;
    private long age;

    public long getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public void setAge(long age) {
        this.age = age;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
