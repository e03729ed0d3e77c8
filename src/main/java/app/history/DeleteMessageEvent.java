package app.history;

/**
 * Posted on the event bus when a history record is deleted: the day group it belongs to (its
 * creation date), the record's id and where it comes from (1 scan history, 2 count history), so that
 * open history lists drop the record.
 */
public class DeleteMessageEvent {
    private String name;
    private Long id;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setName; whichever is called last wins.
     */
    public void setCode(String code) {
        this.name = code;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * getGroupId and getTargetId both return that one field.
     */
    public String getGroupId() {
        return name;
    }

    public String getTargetId() {
        return name;
    }

    public Long getRecordId() {
        return id;
    }

    /**
     * 0 when setType was never called.
     */
    public int getType() {
        return type;
    }
}
