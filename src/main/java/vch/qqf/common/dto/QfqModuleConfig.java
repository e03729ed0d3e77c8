package vch.qqf.common.dto;

import java.util.List;
import java.util.Map;

/**
 * 底部导航一个模块（tab）的配置，由服务端配置的 JSON 转换而来。
 */
public class QfqModuleConfig {

    private String name;
    /**
     * Null when the JSON has no such list.
     */
    private List<String> backupNameList;
    private String title;
    private String url;
    private String normalImg;
    private String selectedImg;
    private String normalColor;
    private String selectedColor;
    /** 1：点击时打开网页，不切换 tab */
    private int action;
    private boolean protruding;
    private boolean showTabDot;
    private boolean useIconTint;
    private boolean darkTheme;
    /** -1 未设置，1 支持预加载 */
    private int supportPreloading = -1;
    /**
     * The extra fields as Gson parsed them; null when the JSON has none.
     */
    private Map<String, Object> ext;
    /**
     * Transient, so Gson neither reads nor writes it; it holds only a position set at run time.
     */
    private transient int tmpPos;

    public String getName() {
        return name;
    }

    public List<String> getBackupNameList() {
        return backupNameList;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public int getAction() {
        return action;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public boolean isShowTabDot() {
        return showTabDot;
    }

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public int getSupportPreloading() {
        return supportPreloading;
    }

    public void setSupportPreloading(int supportPreloading) {
        this.supportPreloading = supportPreloading;
    }

    /**
     * Only 1 counts; -1, 0 and any other value mean no preloading.
     */
    public boolean isSupportPreloading() {
        return supportPreloading == 1;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public int getTmpPos() {
        return tmpPos;
    }

    public void setTmpPos(int tmpPos) {
        this.tmpPos = tmpPos;
    }
}
