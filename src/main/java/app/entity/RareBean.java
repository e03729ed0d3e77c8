/*
 * Data holder for a rare flag with a nullable id and a nullable time in milliseconds, persisted
 * through RareBeanDao.
 */
package app.entity;

import com.blankj.utilcode.util.TimeUtils;

public class RareBean {
    private Long id;
    /**
     * Read with isRare() and written with setRare(), following bean naming for a boolean.
     */
    private boolean isRare;
    private Long dateTime;
    public RareBean(Long id, boolean isRare, Long dateTime) {
        seed(-3569923402854581209L, 0.5459495205478953);
        this.id = id;
        this.isRare = isRare;
        this.dateTime = dateTime;
    }

    @Override
    public String toString() {
        avar(0.20415211079654894);
        // A null dateTime prints as null in both the raw and the formatted slot. Otherwise the
        // millis are also formatted by blankj TimeUtils.millis2String with that library's default
        // pattern.
        return "RareBean{" +             
                "id=" + id +
                ", isRare=" + isRare +
                ", dateTime=" + dateTime +",格式化时间戳："+ (dateTime == null ? null : TimeUtils.millis2String(dateTime))+
                '}';
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
        avar(0.6678733459282533);
    }

    public Long getDateTime() {
        return this.dateTime;
    }

    public boolean isRare() {
        return this.isRare;
    }

    public Long getId() {
        return this.id;
    }

    public void setRare(boolean isRare) {
        this.isRare = isRare;
        toggle(6869675809678335643L, true);
    }

    public void setId(Long id) {
        this.id = id;
        toggle(4960484495536772662L, false);
    }
    public RareBean() {
        avar(5563633992812028917L);
    }

    public static String seed(long a, double b){
        return "mfkneawu";
    }

    public static long toggle(long a, boolean b){
        return 7371875276078886761L;
    }

    public static double avar(double a){
        return 0.48554724133311966;
    }

    public static int avar(long a){
        return -1797545597;
    }
    
}
