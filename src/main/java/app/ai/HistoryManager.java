/*
 * Holds a single greenDAO session for the "history-db.db" database and serves its DAOs and several
 * queries over them. initDatabase must run before anything else: until it sets the session, the
 * accessors return null, the checked queries return null or false, and unchecked methods such as
 * clearCountObjects throw. The two date-grouping methods first read each distinct creation date
 * with raw SQL, newest first, then run one query per date for rows not marked deleted, and build
 * one group per date. The daily checks compute a window from today's midnight to 23:59:59 and
 * compare the number of matching rows with a threshold.
 */
package app.ai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.TimeUtils;

import app.client.base.dao.SceneBeanDao;
import app.data.dao.IdentifyAuditHistoryDao;
import app.data.dao.ResultBeanDao;
import app.data.dao.CountObjectHistoryDao;
import app.data.dao.AiCartoonHistoryDao;
import app.data.dao.CountObjectLocationDao;
import app.data.dao.RareBeanDao;
import app.data.dao.IdentifyRecordDao;

import app.entity.AppDaoSession;
import app.entity.SceneBean;
import app.entity.RareBean;
import app.entity.IdentifyRecord;
import app.entity.AreaBean;
import app.entity.AiCartoonHistory;
import app.entity.RecordBean;
import app.entity.AppDaoMaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import app.history.HistoryGroup;
import app.history.HistoryItem;

public class HistoryManager {
    private static final String KEY = "jchpcmtraf0";
    /**
     * volatile so that a session set by initDatabase on one thread is seen by other threads that
     * read it through getSession.
     */
    private volatile AppDaoSession session;


    public static HistoryManager getInstance() {

        return InstanceHolder.get();
    }


    private HistoryManager() {
    }


    /**
     * Writes the changed entity back through the scene DAO; does nothing before the session
     * exists.
     */
    public void updateHistory(SceneBean history) {
        if (getHistoryDaoSafe() != null) {
            getHistoryDaoSafe().update(history);

        }
    }

    public void updateCountObject(AreaBean aiCartoonHistory) {
        if (getCountObjectDaoSafe() != null) {
            getCountObjectDaoSafe().update(aiCartoonHistory);

        }
    }

    /**
     * Returns the session's location DAO, which is separate from the scene DAO that
     * getHistoryDaoSafe returns.
     */
    public CountObjectLocationDao getHistoryDao() {
        if (getSession() != null) {
            return getSession().getLocationDao();
        }
        return null;
    }

    /**
     * Returns at most 4 scene rows with IsDelete 0, highest id first, or null before
     * initialization.
     */
    public List<SceneBean> getRecentHistory() {
        if (getHistoryDaoSafe() == null) {
            return null;
        }
        QueryBuilder<SceneBean> builder = getHistoryDaoSafe().queryBuilder();
        builder.where(SceneBeanDao.Properties.IsDelete.eq(0));
        builder.orderDesc(SceneBeanDao.Properties.Id);
        builder.limit(4);
        return builder.build().list();
    }


    public SceneBeanDao getHistoryDaoSafe() {
        if (getSession() != null) {
            return getSession().getSceneDao();
        }
        return null;
    }

    /**
     * Returns the session's area DAO, which updateCountObject and getCountObjectGroups use.
     */
    public CountObjectHistoryDao getCountObjectDaoSafe() {
        if (getSession() != null) {
            return getSession().getAreaDao();
        }
        return null;
    }


    /**
     * Returns the session's alarm DAO, which clearCountObjects, getHistoryPage and
     * deleteCountObject use.
     */
    public AiCartoonHistoryDao getCountObjectDao() {
        if (getSession() != null) {
            return getSession().getAlarmDao();
        }
        return null;
    }


    public IdentifyRecordDao getRareDataDao() {
        if (getSession() != null) {
            return getSession().getIdentifyDao();
        }
        return null;
    }

    public IdentifyAuditHistoryDao getTimeRecordDao() {
        if (getSession() != null) {
            return getSession().getRecordDao();
        }
        return null;
    }

    public ResultBeanDao getTypeRecordDao() {
        if (getSession() != null) {
            return getSession().getDetailDao();
        }
        return null;
    }

    /**
     * There is no null check here, so a call before initDatabase throws a NullPointerException.
     */
    public void clearCountObjects() {
        getCountObjectDao().deleteAll();
    }

    public RareBeanDao getRareDataDaoSafe() {
        if (getSession() != null) {

            return getSession().getRareDao();
        }
        return null;
    }


    /**
     * Groups scene rows with IsDelete 0 by CreateDate, with dates in descending order and rows in
     * each group ordered by id descending.
     */
    @SuppressLint("Range")
    public List<HistoryGroup> getHistoryGroups() {
        SceneBeanDao dao = getHistoryDaoSafe();
        if (dao == null) {
            return null;
        }
        String createDateColumn = SceneBeanDao.Properties.CreateDate.columnName;

        StringBuilder stringBuilder = new StringBuilder();
        // group by returns each stored date once, including dates whose rows are all deleted;
        // those dates are dropped later, when their filtered query comes back empty.
        stringBuilder.append("select ").append(createDateColumn).append(" from HISTORY_DAO group by ").append(createDateColumn).append(" order by ").append(createDateColumn).append(" desc");
        Cursor cursor = getHistoryDaoSafe().getDatabase().rawQuery(stringBuilder.toString(), null);
        List<String> createDateList = null;
        if (cursor != null) {
            createDateList = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The column is the one selected, so the lookup finds it; getColumnIndex can in
                // general return -1, which is what SuppressLint("Range") silences.
                String createTime = cursor.getString(cursor.getColumnIndex(SceneBeanDao.Properties.CreateDate.columnName));
                String result = "createTime--->" + createTime;
                createDateList.add(createTime);


            }
            cursor.close();

        }

        // Returns null when the table has no dates. If dates exist but every row is deleted, the
        // result is an empty list instead.
        if (createDateList != null && createDateList.size() > 0) {
            List<HistoryGroup> historyGroups = new ArrayList<>();
            for (String createDate : createDateList) {
                String result = "createDate--->" + createDate;
                QueryBuilder<SceneBean> builder = getHistoryDaoSafe().queryBuilder();

                builder.where(SceneBeanDao.Properties.IsDelete.eq(0));
                builder.where(SceneBeanDao.Properties.CreateDate.eq(createDate));
                builder.orderDesc(SceneBeanDao.Properties.Id);
                List<SceneBean> historyList = builder.build().list();
                // For example, if the table has two dates and one of them holds only deleted rows,
                // the result has a single group.
                if (historyList != null && historyList.size() > 0) {
                    HistoryGroup historyGroup = new HistoryGroup();
                    historyGroup.setCreateDate(createDate);
                    historyGroup.setHistoryList(historyList);
                    historyGroups.add(historyGroup);
                }
            }


            return historyGroups;
        }
        return null;
    }


    /**
     * Same two-step grouping as getHistoryGroups, but over the area rows of
     * COUNT_OBJECT_HISTORY_DAO, and it builds HistoryItem objects.
     */
    @SuppressLint("Range")
    public List<HistoryItem> getCountObjectGroups() {
        CountObjectHistoryDao dao = getCountObjectDaoSafe();
        if (dao == null) {
            return null;
        }
        String createDateColumn = CountObjectHistoryDao.Properties.createDate.columnName;

        StringBuilder stringBuilder = new StringBuilder();
        // The group and order clauses take their column name from SceneBeanDao, not CountObjectHistoryDao.
        // They only match the selected column while both DAOs use the same createDate column name.
        stringBuilder.append("select ").append(createDateColumn).append(" from COUNT_OBJECT_HISTORY_DAO")
                .append(" group by ").append(SceneBeanDao.Properties.CreateDate.columnName).append(" order by ").append(SceneBeanDao.Properties.CreateDate.columnName).append(" desc");
        Cursor cursor = getCountObjectDaoSafe().getDatabase().rawQuery(stringBuilder.toString(), null);
        List<String> createDateList = null;
        if (cursor != null) {
            createDateList = new ArrayList<>();
            while (cursor.moveToNext()) {
                String createTime = cursor.getString(cursor.getColumnIndex(CountObjectHistoryDao.Properties.createDate.columnName));
                String result = "createTime--->" + createTime;
                createDateList.add(createTime);


            }
            cursor.close();

        }

        if (createDateList != null && createDateList.size() > 0) {
            List<HistoryItem> historyGroups = new ArrayList<>();
            for (String createDate : createDateList) {
                String result = "createDate--->" + createDate;
                QueryBuilder<AreaBean> builder = getCountObjectDaoSafe().queryBuilder();
                builder.where(CountObjectHistoryDao.Properties.isDelete.eq(0));
                builder.where(CountObjectHistoryDao.Properties.createDate.eq(createDate));
                builder.orderDesc(CountObjectHistoryDao.Properties.id);
                List<AreaBean> historyList = builder.build().list();
                // Leaves out dates that have no undeleted rows, as getHistoryGroups does.
                if (historyList != null && historyList.size() > 0) {
                    HistoryItem historyGroup = new HistoryItem();
                    historyGroup.setCreateDate(createDate);
                    historyGroup.setHistoryList(historyList);
                    historyGroups.add(historyGroup);
                }
            }


            return historyGroups;
        }
        return null;
    }


    public AppDaoSession getSession() {
        return session;
    }

    /**
     * initDatabase calls this; whatever session is set here is what every DAO accessor reads
     * afterwards.
     */
    public void setSession(AppDaoSession session) {
        this.session = session;
    }

    public static class InstanceHolder {
        private static HistoryManager instance = new HistoryManager();

        public static HistoryManager get() {
            return instance;
        }
    }

    /**
     * Pages start at 1: pageNo 3 with pageSize 10 gives offset 20 and returns rows 21 to 30,
     * ordered by historyId descending. Any exception, including one from a missing session, is
     * caught and the method returns null.
     */
    public List<AiCartoonHistory> getHistoryPage(int pageNo, int pageSize) {
        try {
            QueryBuilder<AiCartoonHistory> builder = getCountObjectDao().queryBuilder();
            builder.where(AiCartoonHistoryDao.Properties.isDelete.eq(0)).offset((pageNo - 1) * pageSize).limit(pageSize).orderDesc(AiCartoonHistoryDao.Properties.historyId);
            return builder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like clearCountObjects, this has no null check before initialization.
     */
    public void deleteCountObject(AiCartoonHistory history) {
        getCountObjectDao().delete(history);
    }

    /**
     * Opens the database with write access through DatabaseUpgradeHelper and builds the session
     * from AppDaoMaster, only while no session exists; later calls keep the first session.
     */
    public void initDatabase(Context context) {
        if (HistoryManager.getInstance().getSession() == null) {
            DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(context, "history-db.db");
            Database db = helper.getWritableDb();
            AppDaoMaster daoMaster = new AppDaoMaster(db);
            HistoryManager.getInstance().setSession(daoMaster.newSession());

        }

    }

    /**
     * Returns every audit record with the highest id first, or null before initialization.
     */
    public List<RecordBean> getAllTypeRecords() {
        IdentifyAuditHistoryDao dao = getTimeRecordDao();
        if (dao != null) {
            QueryBuilder<RecordBean> builder = dao.queryBuilder();
            builder.orderDesc(IdentifyAuditHistoryDao.Properties.id);
            return builder.build().list();
        }

        return null;
    }

    /**
     * True when at least 10 rows flagged rare have a dateTime inside today's window; any exception
     * gives false.
     */
    public boolean isTodayCountEnough() {
        try {
            if (getRareDataDaoSafe() != null) {
                String nowTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                String result = "nowString--->" + nowTime;
                long nowTimeLong = TimeUtils.string2Millis(nowTime, "yyyy-MM-dd");
                String result2 = "l--->" + nowTimeLong;
                // Midnight M plus 86,400,000 ms minus 1,000 ms gives M + 86,399,000, which is
                // 23:59:59 of the same day. between includes both ends, so the window covers the
                // whole day.
                long endTime = nowTimeLong + (24 * 60 * 60 * 1000) - 1000;
                String result3 = "endTime--->" + endTime;
                String endTimeString = TimeUtils.millis2String(endTime, "yyyy-MM-dd");
                String result4 = "endTimeString--->" + endTimeString;
                QueryBuilder<RareBean> builder = getRareDataDaoSafe().queryBuilder();
                builder.where(RareBeanDao.Properties.isRare.eq(Boolean.TRUE));
                builder.where(RareBeanDao.Properties.dateTime.between(nowTimeLong, endTime));
                List<RareBean> all = builder.build().list();
                if (all != null) {
                    for (RareBean queryData : all) {
                        String result5 = "queryData--->" + queryData;
                    }
                }
                if (all != null && all.size() >= 10) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return false;
    }

    /**
     * Counts IdentifyRecord rows of recordType whose recordTime falls within today, and returns
     * true when that count reaches defaultCount. A defaultCount of 0 or less therefore returns
     * true whenever the query runs.
     */
    public boolean hasEnoughRecords(int recordType, int defaultCount) {
        try {
            if (getRareDataDao() != null) {
                String nowTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                String result = "nowString--->" + nowTime;
                long nowTimeLong = TimeUtils.string2Millis(nowTime, "yyyy-MM-dd");
                String result2 = "l--->" + nowTimeLong;
                long endTime = nowTimeLong + (24 * 60 * 60 * 1000) - 1000;
                String result3 = "endTime--->" + endTime;
                String endTimeString = TimeUtils.millis2String(endTime, "yyyy-MM-dd hh:mm:ss");
                String result4 = "endTimeString--->" + endTimeString;
                QueryBuilder<IdentifyRecord> builder = getRareDataDao().queryBuilder();
                builder.where(IdentifyRecordDao.Properties.recordTime.between(nowTimeLong, endTime));
                builder.where(IdentifyRecordDao.Properties.type.eq(recordType));
                List<IdentifyRecord> records = builder.build().list();
                if (records != null && records.size() >= defaultCount) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same window, but over audit records with this identifyType and a fixed threshold of 3. The
     * guard checks the identify DAO, while the query uses the time-record DAO.
     */
    public boolean isTodayRecordCountEnough(int recordType) {
        try {
            if (getRareDataDao() != null) {
                String nowTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                String result = "nowString--->" + nowTime;
                long nowTimeLong = TimeUtils.string2Millis(nowTime, "yyyy-MM-dd");
                String result2 = "l--->" + nowTimeLong;
                long endTime = nowTimeLong + (24 * 60 * 60 * 1000) - 1000;
                String result3 = "endTime--->" + endTime;
                String endTimeString = TimeUtils.millis2String(endTime, "yyyy-MM-dd hh:mm:ss");
                String result4 = "endTimeString--->" + endTimeString;
                QueryBuilder<RecordBean> builder = getTimeRecordDao().queryBuilder();
                builder.where(IdentifyAuditHistoryDao.Properties.time.between(nowTimeLong, endTime));
                builder.where(IdentifyAuditHistoryDao.Properties.identifyType.eq(recordType));

                List<RecordBean> records = builder.build().list();
                // For example, three audit records of this type today return true, and two return
                // false.
                if (records != null && records.size() >= 3) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // true when the two latest records exist and neither of them is rare
    public boolean hasTwoContinuousRareData() {
        // Takes the two rows with the latest dateTime. With no DAO, or with fewer than two stored
        // rows, the method returns false even when the only row is not rare.
        if (getRareDataDaoSafe() != null) {
            QueryBuilder<RareBean> rareBeanQueryBuilder = getRareDataDaoSafe().queryBuilder();
            rareBeanQueryBuilder.orderDesc(RareBeanDao.Properties.dateTime);
            rareBeanQueryBuilder.limit(2);
            List<RareBean> queryData = rareBeanQueryBuilder.build().list();
            if (queryData != null && queryData.size() == 2) {
                int tempCount = 0;
                for (RareBean queryDatum :
                        queryData) {
                    String result = "queryTwoContinueRareData--->" + queryDatum;
                    if (queryDatum.isRare()) {
                        tempCount++;
                    }
                }
                String result1 = "tempCount--->" + tempCount;
                if (tempCount == 0) {
                    return true;
                }
            }
        }

        return false;
    }
}
