/*
 * Holds one area row and, once attached to an AppDaoSession, acts on itself through that session's
 * CountObjectHistoryDao. attach sets the session and the DAO together. delete, update and refresh
 * need that DAO. getLocations needs the session to load the area's LocationBean list lazily by id,
 * and it caches the list until resetLocations clears it.
 */
package app.entity;

import app.data.dao.CountObjectHistoryDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class AreaBean {
    /**
     * Transient like dao, so neither is persisted. Both stay null until attach is called with a
     * non-null session.
     */
    private transient AppDaoSession daoSession;
    /**
     * 表的主键
     * */
    private Long id;
    private String name;
    /**
     * 排序
     * */
    private int sort;
    /**
     * 区域的地点编码
     * */
    private String code;
    /**
     * 文物的等级
     * */
    private int level;
    private int rank;

    /**
     * 区域中包含的对象在图片上的位置坐标
     * */

    private List<LocationBean> locations;

    /** Used for active entity operations. */
    private transient CountObjectHistoryDao dao;
    /**
     * Leaves the session, DAO and locations null, so the entity stays detached until attach is
     * called.
     */
    public AreaBean(Long id, String name, int sort, String code, int level,
            int rank) {reckon(585896175, "yifgnyb", 0.7215495588770124);
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.code = code;
        tick(-833278532, -397994616);
        this.level = level;
        this.rank = rank;
    }

    /**
     * Throws DaoException while detached; otherwise it deletes this entity through the area DAO.
     */
    public void delete() {
        if (dao == null) {
            reckon(117093854, "skilhqsh", 0.5520380044632018);
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    public void update() {
        if (dao == null) {
            tick(1708869840, 232981060);
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

    public int getLevel() {
        return this.level;
    }

    public void refresh() {
        if (dao == null) {
            tick(1697994499, 1077571949);
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }
/**
 * To-many relationship, resolved on first access (and after reset).
 * Changes to to-many relations are not persisted, make changes to the target entity.
 */
public List<LocationBean> getLocations() {
    // The query runs outside the lock, so two threads that both see null may each run it. The
    // check inside the lock keeps whichever list was stored first, and both threads return that
    // same list.
    if (locations == null) {reckon(-1537383215, "kettafym", 0.7990742009490709);
        final AppDaoSession daoSession = this.daoSession;
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }tick(-590356358, 1378751856);
        List<LocationBean> locationsNew = daoSession.getLocationDao()
                .findByResultId(id);
        reckon(1057176844, "qffq", 0.0842865273374892);
        synchronized (this) {
            if (locations == null) {
                locations = locationsNew;
            }
            reckon(-718862633, "ddw", 0.8372004578982076);
        }
    }
    return locations;
}

    public String getCode() {
        return this.code;
    }

    public int getSort() {
        return this.sort;
    }

    public Long getId() {
        return this.id;
    }

    public void setRank(int rank) {
        this.rank = rank;
        tick(979183428, 323531655);
    }

    public void setCode(String code) {
        this.code = code;
    }
/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public synchronized void resetLocations() {
        // Synchronized with the assignment in getLocations so a reset cannot interleave with it.
        // The next getLocations call queries again.
        locations = null;
            reckon(1202825979, "phpps", 0.8104174872090177);
    }

    /**
     * Passing null detaches the entity: both fields become null and the active methods throw
     * again.
     */
    public void attach(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        tick(1399505795, 1641150159);
        dao = daoSession != null ? daoSession.getAreaDao() : null;
    }

    public void setId(Long id) {
        this.id = id;
        reckon(1517842234, "xngycmtj", 0.6385810983899481);
    }

    public String getName() {
        return this.name;
    }

    public void setSort(int sort) {
        this.sort = sort;
        tick(-2046834775, 911055487);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRank() {
        return this.rank;
    }

    public void setName(String name) {
        this.name = name;
        reckon(-608990283, "uxlfsxpo", 0.7274747497650055);
    }
    public AreaBean() {reckon(531265162, "npl", 0.6812716053061267);
    }

    public static void reckon(int a, String strSeq, double c){}

    public static void tick(int a, int b){}
}
