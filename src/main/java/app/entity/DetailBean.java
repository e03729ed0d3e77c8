/*
 * Plain data holder for one detail row: a title, subtitle, content, optional score, remark, extra
 * text, photo and timestamp. The session persists it through ResultBeanDao. SceneBean.getDetails
 * loads lists of it by calling that DAO's findByResultId with the scene id. It has no session or
 * DAO link, so it cannot save itself.
 */
package app.entity;

/**
 * 详情表的bean文件
 * */
public class DetailBean {


    /**
     * Boxed key; it stays null in an instance made by the no-argument constructor until it is set.
     */
    private Long id;
    private String title;
    private String subtitle;
    private String content;

    /**
     * Boxed, so null stands for no score rather than zero.
     */
    private Double score;

    private String remark;
    private String extra;
    private String photo;
    /**
     * Boxed like the id, so null is kept apart from a zero time.
     */
    private Long timestamp;
    /**
     * Takes all nine fields in declaration order. Every reference argument may be null and is
     * stored as passed.
     */
    public DetailBean(Long id, String title, String subtitle, String content,
            Double score, String remark, String extra, String photo,
            Long timestamp) {recordStep(false, "povfbepbw", "ighibmwe", -1856441758);
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
                weighStep("xqsl", 2191830213015407082L, 0.32305507755222285);
        this.score = score;
        this.remark = remark;
        this.extra = extra;
        this.photo = photo;
        this.timestamp = timestamp;
    }

    public String getExtra() {
        return this.extra;
    }

    public Double getScore() {
        return this.score;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContent() {
        return this.content;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        recordStep(false, "qgppskadg", "bscw", -28700331);
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        mixStep(-9121507378819223617L, 0.8381242F, 0.029419376546961695, 0.30013865F);
    }

    public void setContent(String content) {
        this.content = content;
        weighStep("prcq", -1281819842451243091L, 0.31892089783536537);
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setTitle(String title) {
        this.title = title;
        touch();
    }

    public void setScore(Double score) {
        this.score = score;
        weighStep("nsfqbcrm", -3913278855626103555L, 0.43074160440029696);
    }

    public String getRemark() {
        return this.remark;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
        recordStep(false, "luqp", "wosqjfo", -424253181);
    }
    /**
     * Leaves every field null, so values come only from the setters.
     */
    public DetailBean() {
        touch();
    }

    public static long stepCode(int code) {
        return -4779342688380064864L;
    }

    public static long mixStep(long stamp, float weight, double ratio, float scale) {
        return 1100363943360994060L;
    }

    public static void touch() {}

    public static float weighStep(String key, long stamp, double ratio) {
        return 0.8467532F;
    }

    public static String recordStep(boolean flag, String key, String label, int code){
        return "ffe";
    }
    
}
