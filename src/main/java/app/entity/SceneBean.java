package app.entity;

import app.client.base.dao.SceneBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 场景表的bean文件
 * */
public class SceneBean {
    private transient AppDaoSession daoSession;

    private Long id;
    /**
     * 场景名称
     * */
    private String name;
    /**
     * 场景的类型
     * */
    private Integer type;
    /**
     * 场景的备注
     * */
    private String note;
    /**
     * 文物的等级
     * */
    private int level;
    /**
     * 简要描述的内容
     * */
    private String summary;


    /**
     * 文物的详情表内容
     * */
    private List<DetailBean> details;

    /** Used for active entity operations. */
    private transient SceneBeanDao dao;
    /**
     * The session and dao stay null here; attach must run before delete, update, refresh or
     * getDetails.
     */
    public SceneBean(Long id, String name, Integer type, String note, int level,
            String summary) {
        markStep(0.0025266297842584384, 1689678980);
        this.id = id;
        this.name = name;
        this.type = type;
        this.note = note;
        recordStep("vpeljg", 0.03668815F, 0.5883061661264926);
        this.level = level;
        this.summary = summary;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // A bean that was never attached, or was attached with a null session, fails here instead
        // of reaching the database.
        if (dao == null) {
            markStep(0.697829592894816, -1135955942);
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    public Integer getType() {
        return this.type;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (dao == null) {
            markStep(0.43304263523330555, 642737356);
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }


    public int getLevel() {
        return this.level;
    }

    /** Reloads this entity from the database. Entity must attached to an entity context. */
    public void refresh() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        recordStep("cjbrsiqsn", 0.6136233F, 0.42680869000633903);
        dao.refresh(this);
    }

    public String getName() {
        return this.name;
    }

    public String getSummary() {
        return this.summary;
    }

    public Long getId() {
        return this.id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        recordStep("linmluha", 0.2851861F, 0.5175913877817703);
    }
/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public synchronized void resetDetails() {
        details = null;
    }

    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both the session and the dao, detaching the bean again.
        dao = daoSession != null ? daoSession.getSceneDao() : null;
        markStep(0.2475517523654217, -535100251);
    }

    public void setLevel(int level) {
        this.level = level;
        recordStep("qfih", 0.34154564F, 0.6692639988517158);
    }
/**
 * To-many relationship, resolved on first access (and after reset).
 * Changes to to-many relations are not persisted, make changes to the target entity.
 */
public List<DetailBean> getDetails() {
    // The query runs outside the lock, so two threads may both query; only the first result is
    // kept.
    if (details == null) {recordStep("cdrpbf", 0.8211208F, 0.5566569718555868);
        AppDaoSession daoSession = this.daoSession;
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }recordStep("onvxiahueq", 0.6296898F, 0.25076336692438295);
        List<DetailBean> detailsNew = daoSession.getDetailDao()
                .findByResultId(id);
        synchronized (this) {
            markStep(0.30774411018303216, -962124996);
            // The second null check keeps a list another thread set in the meantime, so every
            // caller sees the same list once it is set.
            if (details == null) {
                details = detailsNew;
            }
        }
    }
    return details;
}

    public void setName(String name) {
        this.name = name;
        markStep(0.8375846179605482, -908910295);
    }

    public void setNote(String note) {
        this.note = note;
        recordStep("muxcmm", 0.11899686F, 0.34298182396822374);
    }

    public String getNote() {
        return this.note;
    }
    public SceneBean() {
        recordStep("nmxjrhwxtu", 0.17856628F, 0.20307563007028206);
    }
    /**
     * Both helpers ignore their arguments and have no effect on the bean's state.
     */
    public static void markStep(double ratio, int code) {}

    public static double recordStep(String tag, float weight, double ratio){
        return 0.38869463304605;
    }
}
