/*
 * Serializable label and value pair whose getData joins desc and content with a colon into a
 * single display line.
 */
package app.model3;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * 证件模型
 */
public class CertificateItem implements Serializable {

    private String desc;
    private String content;

    public String getData() {
        // Null or empty content still yields the label and colon, so a desc of "Name" gives
        // "Name:"; a null desc is printed as "null".
        if (StringUtils.isEmpty(content)) {
            return String.format("%s:", desc);
        }
        return String.format("%s:%s", desc, content);
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
