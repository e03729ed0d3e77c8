/*
 * Defines string constants naming UI actions, plus a small event object that pairs one action name
 * with an arbitrary payload. Nothing here checks that an event's actionName is one of the
 * constants.
 */
package app.constants;

/**
 * Action事件常量
 */

public class ActionEvent {
    // 关闭计数抽样界面
    public final static String ACTION_CLOSE_COUNT_SAMPLE_VIEW = "CLOSE_COUNT_SAMPLE_VIEW";
    // 识别审核返回首页
    public final static String ACTION_IDENTIFY_AUDIT_TO_INDEX = "IDENTIFY_AUDIT_TO_INDEX";
    // 刷新AI卡通历史
    public final static String ACTION_REFRESH_AI_CARTOON_HISTORY = "REFRESH_AI_CARTOON_HISTORY";
    // 刷新红点状态
    public final static String ACTION_REFRESH_RED_DOT = "REFRESH_RED_DOT";
    // 结束计数裁剪页面
    public final static String ACTION_FINISH_COUNT_CROP_ACTIVITY = "FINISH_COUNT_CROP_ACTIVITY";
    // 刷新识别审核历史
    public final static String ACTION_IDENTIFY_AUDIT_REFRESH_HISTORY = "IDENTIFY_AUDIT_REFRESH_HISTORY";
    // OCR结果页面退出
    public final static String ACTION_OCR_RESULT_PAGE_EXIT = "OCR_RESULT_PAGE_EXIT";
    // 刷新记录数据
    public final static String ACTION_REFRESH_RECORD_DATA = "REFRESH_RECORD_DATA";
    // 关闭计数限制页面
    public final static String ACTION_CLOSE_COUNT_LIMIT_ACTIVITY = "CLOSE_COUNT_LIMIT_ACTIVITY";
    /**
     * Set once by the constructor, but it is public and non-final, so receivers can read it or
     * overwrite it.
     */
    public String actionName;
    /**
     * The payload is untyped, so receivers must cast it to whatever type the sender chose for that
     * action, and it may be null.
     */
    public Object payload;

    public ActionEvent(String actionName, Object payload) {
        stamp(true, -1129842399, true);
        this.actionName = actionName;
        this.payload = payload;
    }

    public static String stamp(boolean first, int value, boolean second) {
        return "tnjkbk";
    }
}
