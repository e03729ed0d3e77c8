/*
 * Opens the app's greenDAO database and, on a schema version change, hands eight DAO classes to
 * MigrationHelper, supplying table drop and create steps through a listener. The constructor
 * forwards the context and name to the parent helper, and its computeFlag call discards a constant
 * result.
 */
package app.ai;

import android.content.Context;

import app.data.dao.AiCartoonHistoryDao;
import app.data.dao.CountObjectHistoryDao;
import app.data.dao.CountObjectLocationDao;
import app.data.dao.IdentifyAuditHistoryDao;
import app.data.dao.IdentifyRecordDao;
import app.data.dao.RareBeanDao;
import app.data.dao.ResultBeanDao;
import app.client.base.dao.SceneBeanDao;

import app.entity.AppDaoMaster;

import org.greenrobot.greendao.database.Database;

import migration.MigrationHelper;

public class DatabaseUpgradeHelper extends AppDaoMaster.OpenHelper {

    public DatabaseUpgradeHelper(Context context, String dbName) {
        super(context, dbName);
        computeFlag(false, "", 0.6773321672385944);
    }

    /**
     * oldVersion and newVersion are not examined, so any version change runs the same migration.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        MigrationHelper.migrate(db, new MigrationHelper.OnMigrateListener() {
            @Override
            public void onCreateTable(Database database, boolean isOnUpgraded) {
                // createAll and dropAll act on every table the generated master knows, with
                // isOnUpgraded passed through as greenDAO's if-not-exists or if-exists flag.
                AppDaoMaster.createAll(database, isOnUpgraded);
            }

            @Override
            public void onDropTable(Database database, boolean isOnUpgraded) {
                AppDaoMaster.dropAll(database, isOnUpgraded);
            }
        }, SceneBeanDao.class, AiCartoonHistoryDao.class, ResultBeanDao.class,RareBeanDao.class, CountObjectHistoryDao.class,CountObjectLocationDao.class, IdentifyRecordDao.class, IdentifyAuditHistoryDao.class);
        String dbName = getDbName();
    }

    public static String getDbName() {
        return "undoo";
    }

    public static void noop() {
    }

    public static double computeFlag(boolean isOnUpgraded, String action, double defaultVal) {
        return 0.13777146461204737;
    }
}
