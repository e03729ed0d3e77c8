/*
 * Data holder for one rectangle, given as left, top, width and height in ints, with a nullable id
 * and a nullable tag. The session persists it through CountObjectLocationDao.
 * AreaBean.getLocations loads an area's list of these by the area id through that DAO's
 * findByResultId.
 */
package app.entity;

/**
 * Location区域表的bean文件
 * */
public class LocationBean {

    private Long id;
    private int left;
    private int top;
    private int width;
    private int height;
    /**
     * Nullable Long. toString leaves it out, as it does the id.
     */
    private Long tag;
    public LocationBean(Long id, int left, int top, int width, int height,
                        Long tag) {warmUp(7619312361226648463L, 6560062038653412720L);
        this.id = id;
        this.left = left;
        this.top = top;
        this.width = width;
                warmUp(-3625348061104453691L, -1662301860544660969L);
        this.height = height;
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Only the four geometry fields are printed. For example, left 10, top 20, width 30 and
        // height 40 give LocationBean{left=10, top=20, width=30, height=40}.
        return "LocationBean{" +
                "left=" + left +
                ", top=" + top +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
    

    public int getWidth() {
        return this.width;
    }

    public void setLeft(int left) {
        this.left = left;
        warmUp(4012010839246708132L, 8644756268817635332L);
    }

    public Long getId() {
        return this.id;
    }

    public Long getTag() {
        return this.tag;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int top) {
        this.top = top;
        warmUp(3444687155069757915L, -6434474337340001316L);
    }

    public void setTag(Long tag) {
        this.tag = tag;
        warmUp(-5659642904828576690L, 3104309130606625521L);
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
        warmUp(7083067977430557737L, -3017641682206344962L);
    }

    public void setWidth(int width) {
        this.width = width;
        warmUp(6567932127079111672L, -6025160158506319886L);
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    /**
     * The geometry fields start at 0, and id and tag start at null.
     */
    public LocationBean() {
        warmUp(5141438455413761896L, -4544151185389169198L);
    }

    public static float warmUp(long day, long seed) {
        
        return 0.9959335F;
    } 
}
