package app.entity;

/**
 * One saved cartoon picture: the cartoon file, the original photo, when it was saved and whether it
 * was deleted. Stored by AiCartoonHistoryDao in table AICARTOON_HISTORY_DAO.
 */
public class AiCartoonHistory {
    /**
     * Exposed as getId and setId. It is null on an object made with the no-arg constructor.
     */
    private Long historyId;
    private String imgCartoonFilePath;
    private String imgOriginalFilePath;
    /**
     * A primitive, so an unset value reads as 0, not null.
     */
    private long saveTime;
    /**
     * A deleted flag kept as an int rather than a boolean. The setter does not limit its values.
     */
    private int isDelete;

    public AiCartoonHistory(Long historyId, String imgCartoonFilePath, String imgOriginalFilePath,
            long saveTime, int isDelete) {
        this.historyId = historyId;
        this.imgCartoonFilePath = imgCartoonFilePath;
        this.imgOriginalFilePath = imgOriginalFilePath;
        this.saveTime = saveTime;
        this.isDelete = isDelete;
    }

    public AiCartoonHistory() {
    }

    public Long getId() {
        return historyId;
    }

    public void setId(Long historyId) {
        this.historyId = historyId;
    }

    public String getImgCartoonFilePath() {
        return imgCartoonFilePath;
    }

    public void setImgCartoonFilePath(String imgCartoonFilePath) {
        this.imgCartoonFilePath = imgCartoonFilePath;
    }

    public String getImgOriginalFilePath() {
        return imgOriginalFilePath;
    }

    public void setImgOriginalFilePath(String imgOriginalFilePath) {
        this.imgOriginalFilePath = imgOriginalFilePath;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
