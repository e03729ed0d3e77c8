package migration;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades a greenDAO database and keeps its rows: copies each DAO's table to a temporary table,
 * lets the listener drop and create the tables of the new schema, then copies back the columns that
 * both versions have.
 */
public final class MigrationHelper {

    public interface OnMigrateListener {
        void onCreateTable(Database database, boolean isOnUpgraded);

        void onDropTable(Database database, boolean isOnUpgraded);
    }

    private static final String SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, OnMigrateListener listener,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            // A table the old schema lacks has no rows to keep; its new table starts empty.
            if (tableExists(db, config.tablename)) {
                // A temp table left over from an earlier run would make the CREATE below fail.
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + SUFFIX + "\"");
                // A temporary table lives only in this connection and is apart from the tables the
                // listener drops.
                db.execSQL("CREATE TEMPORARY TABLE \"" + config.tablename + SUFFIX
                        + "\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        // Runs only after every old table was copied aside; dropping comes before creating.
        listener.onDropTable(db, true);
        listener.onCreateTable(db, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + SUFFIX;
            // Skips DAOs whose table did not exist before the upgrade.
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns = columns(db, temp);
            List<String> common = new ArrayList<>();
            // Only columns both versions have are copied: old A,B,C and new A,C,D copies A and C;
            // D takes its default, B is lost.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            if (!common.isEmpty()) {
                String list = String.join(",", common);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ? "
                        + "UNION ALL SELECT COUNT(*) FROM sqlite_temp_master WHERE type = 'table' AND name = ?",
                new String[]{table, table})) {
            int count = 0;
            while (cursor.moveToNext()) {
                count += cursor.getInt(0);
            }
            return count > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 reads no rows; only the column names are wanted.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }
}
