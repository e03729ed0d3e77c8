/*
 * Data holder for one identify record, persisted through IdentifyRecordDao: a nullable id, a time
 * and an integer type.
 */
package app.entity;

public class IdentifyRecord {
    private Long recordId;
    /**
     * Primitive, so it is 0 when the object is built with the no-argument constructor.
     */
    private long recordTime;
    private int type;
    public IdentifyRecord(Long recordId, long recordTime, int type) {
        eachStep(true, 0.63378465F);
        this.recordId = recordId;
        this.recordTime = recordTime;
        this.type = type;
    }
    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // With recordId 5, recordTime 1000 and type 2, this yields IdentifyRecordDao{recordId=5,
        // recordTime=1000, type=2}. A null id prints as null.
        return "IdentifyRecordDao{" +
                "recordId=" + recordId +
                ", recordTime=" + recordTime +
                ", type=" + type +
                '}';
    }
    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
        noteStep(0.05713620909214612);
    }

    public long getRecordTime() {
        return this.recordTime;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
        idStep(2040060682);
    }

    public Long getRecordId() {
        return this.recordId;
    }
    public IdentifyRecord() {
        eachStep(false, 0.66792804F);
    }
    public void setType(int type) {
        this.type = type;
        noteStep(0.12054923190771538);
    }
    public static String noteStep(double b){
        return "doo";
    }
    public static String eachStep(boolean a, float b){
        return "bmxrao";
    }
    public static String idStep(int a){
        return "dtdrnbn";
    }
}
