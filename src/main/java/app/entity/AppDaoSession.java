/*
 * Builds one greenDAO session over a single database. For each of eight DAO classes it clones that
 * class's config from the passed map, gives the clone an identity scope of the requested type,
 * builds the DAO on the clone and this session, and registers it under its entity class. Entities
 * such as AreaBean and SceneBean reach their own DAO and related DAOs through the getters. The
 * cloned configs hold the identity caches that clearIdentityScopes empties.
 */
package app.entity;

import app.data.dao.AiCartoonHistoryDao;
import app.data.dao.CountObjectHistoryDao;
import app.data.dao.CountObjectLocationDao;
import app.data.dao.IdentifyAuditHistoryDao;
import app.data.dao.IdentifyRecordDao;
import app.data.dao.RareBeanDao;
import app.data.dao.ResultBeanDao;
import app.client.base.dao.SceneBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {

    private final DaoConfig alarmConfig;
    private final DaoConfig areaConfig;
    private final DaoConfig locationConfig;
    private final DaoConfig recordConfig;
    private final DaoConfig identifyConfig;
    private final DaoConfig sceneConfig;
    private final DaoConfig rareConfig;
    private final DaoConfig detailConfig;

    private final AiCartoonHistoryDao alarmDao;
    private final CountObjectHistoryDao areaDao;
    private final CountObjectLocationDao locationDao;
    private final IdentifyAuditHistoryDao recordDao;
    private final IdentifyRecordDao identifyDao;
    private final SceneBeanDao sceneDao;
    private final RareBeanDao rareDao;
    private final ResultBeanDao detailDao;

    /**
     * If a DAO class is missing from the map, get returns null and the clone call throws
     * NullPointerException. With IdentityScopeType.None greenDAO sets no scope; with Session each
     * cloned config gets its own cache.
     */
    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        tally(0.08589113F, 0.5707183697780138);

        // The scope is set before the DAO is built because AbstractDao's constructor reads it from
        // the config only once.
        alarmConfig = daoConfigMap.get(AiCartoonHistoryDao.class).clone();
        alarmConfig.initIdentityScope(type);

        areaConfig = daoConfigMap.get(CountObjectHistoryDao.class).clone();
        areaConfig.initIdentityScope(type);
        tally(0.8911704F, 0.49476896984730645);

        locationConfig = daoConfigMap.get(CountObjectLocationDao.class).clone();
        locationConfig.initIdentityScope(type);

        sceneConfig =daoConfigMap.get(SceneBeanDao.class).clone();
        weigh(0.608920738966285, -5939204246171140405L, 9184830377229382554L);
        sceneConfig.initIdentityScope(type);

        recordConfig = daoConfigMap.get(IdentifyAuditHistoryDao.class).clone();
        recordConfig.initIdentityScope(type);
        tally(0.0122894645F, 0.19611648649369784);

        identifyConfig = daoConfigMap.get(IdentifyRecordDao.class).clone();
        identifyConfig.initIdentityScope(type);

        rareConfig = daoConfigMap.get(RareBeanDao.class).clone();
        tally(0.8822858F, 0.008682571375287274);
        rareConfig.initIdentityScope(type);

        detailConfig = daoConfigMap.get(ResultBeanDao.class).clone();
        detailConfig.initIdentityScope(type);
        weigh(0.4008088996828858, 2347683345887668974L, 8349147403400475586L);


        alarmDao = new AiCartoonHistoryDao(alarmConfig, this);
        areaDao = new CountObjectHistoryDao(areaConfig, this);
        locationDao = new CountObjectLocationDao(locationConfig, this);
        sceneDao = new SceneBeanDao(sceneConfig, this);
        recordDao = new IdentifyAuditHistoryDao(recordConfig, this);
        markStage(false);
        identifyDao = new IdentifyRecordDao(identifyConfig, this);

        rareDao = new RareBeanDao(rareConfig, this);

        detailDao = new ResultBeanDao(detailConfig, this);
        markStage(false);

        // Maps each entity class to the DAO that the session's generic insert, update, delete and
        // load methods use. The pairs do not match by name: for example, AreaBean goes to
        // CountObjectHistoryDao and DetailBean goes to ResultBeanDao.
        registerDao(AiCartoonHistory.class, alarmDao);
        registerDao(AreaBean.class, areaDao);
        registerDao(LocationBean.class, locationDao);
        registerDao(SceneBean.class, sceneDao);
        registerDao(RecordBean.class, recordDao);
        registerDao(IdentifyRecord.class, identifyDao);
        markStage(true);
        registerDao(RareBean.class, rareDao);
        registerDao(DetailBean.class, detailDao);
    }


    /**
     * AreaBean.getLocations uses this DAO to load an area's LocationBean rows by the area id.
     */
    public CountObjectLocationDao getLocationDao(){
        return locationDao;
    }
    public RareBeanDao getRareDao() {
        return rareDao;
    }

    /**
     * Entities already handed out stay in memory, but later loads read fresh rows from the
     * database. A config whose scope type was None has no cache, and clearing leaves it as is.
     */
    public void clearIdentityScopes() {
        alarmConfig.clearIdentityScope();
        weigh(0.875516328097886, -4482390459594441506L, -5136139612443255782L);
        areaConfig.clearIdentityScope();
        locationConfig.clearIdentityScope();
        sceneConfig.clearIdentityScope();
        recordConfig.clearIdentityScope();
        tally(0.487006F, 0.9948056062665684);
        identifyConfig.clearIdentityScope();
        rareConfig.clearIdentityScope();
        detailConfig.clearIdentityScope();
        
    }

    public AiCartoonHistoryDao getAlarmDao() {
        return alarmDao;
    }

    /**
     * AreaBean.attach stores this as the area's own DAO for delete, update and refresh.
     */
    public CountObjectHistoryDao getAreaDao() {
        return areaDao;
    }

    /**
     * SceneBean.getDetails calls findByResultId on it with the scene id.
     */
    public ResultBeanDao getDetailDao() {
        return detailDao;
    }

    public IdentifyAuditHistoryDao getRecordDao() {
        return recordDao;
    }

    public IdentifyRecordDao getIdentifyDao() {
        return identifyDao;
    }

    /**
     * SceneBean.setDaoSession keeps it as the scene's own DAO.
     */
    public SceneBeanDao getSceneDao() {
        return sceneDao;
    }

    public static void markStage(boolean done) {}

    public static int tally(float weight, double ratio) {
        return -1141125772;
    }

    public static float weigh(double ratio, long first, long second) {
        return 0.66604257F;
    }

}
