/*
 * Maps AiCartoonHistory objects to rows of the AICARTOON_HISTORY_DAO table for greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema. bindValues
 * writes an entity into an insert or update statement, readEntity and readKey turn a cursor row
 * back into an entity or key, and updateKeyAfterInsert copies the generated row id into the
 * entity. All of these share one column order: a Property's ordinal is its cursor offset, and its
 * bind index is that ordinal plus one. Several methods also call constant-returning helpers whose
 * results are discarded.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.entity.AiCartoonHistory;
import app.entity.AppDaoSession;

/**
 * DAO for table "AICARTOON_HISTORY_DAO".
*/
public class AiCartoonHistoryDao extends AbstractDao<AiCartoonHistory, Long> {

    public static final String TABLENAME = "AICARTOON_HISTORY_DAO";

    /**
     * Properties of entity AiCartoonHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key, stored in SQLite's _id column. With ordinal 0, readEntity reads it at
         * offset + 0 and bindValues binds it at index 1.
         */
        public final static Property historyId = new Property(0, Long.class, "historyId", true, "_id");
        static {
            // Runs once while Properties is initialized, between the field initializers; its
            // return value is discarded.
            constantName(0.8170303586295681, -2475430963115504461L, 0.5597681F, "vcb");
        }
        public final static Property imgCartoonFilePath = new Property(1, String.class, "imgCartoonFilePath", false, "IMG_CARTOON_FILE_PATH");
        public final static Property imgOriginalFilePath = new Property(2, String.class, "imgOriginalFilePath", false, "IMG_ORIGINAL_FILE_PATH");
        public final static Property saveTime = new Property(3, Long.class, "saveTime", false, "SAVE_TIME");
        /**
         * A primitive int stored as INTEGER NOT NULL, so unlike historyId it is never read back as
         * null.
         */
        public final static Property isDelete = new Property(4, int.class, "isDelete", false, "IS_DELETE");

        // Filler helpers: the arguments are ignored.
        public static void ignore(long seed) {}

        public static String constantName(double weight, long seed, float scale, String tag) {
            return "gsohmqe";
        }
    }

    // Filler helpers: the arguments are ignored and a fixed value is returned.
    public static int constantInt() {
        return 1691791211;
    }

    public static int constantCount(int value, long seed) {
        return 422989683;
    }

    public static long constantLong(long seed, String tag, float weight, boolean flag) {
        return 5872969356863874481L;
    }


    public AiCartoonHistoryDao(DaoConfig config) {
        super(config);
        constantLong(-8511567229473936248L, "hurlhty", 0.014783323F, true);
    }
    
    public AiCartoonHistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        constantInt();
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "AICARTOON_HISTORY_DAO" (...), so running it against an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AICARTOON_HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: historyId
                "\"IMG_CARTOON_FILE_PATH\" TEXT NOT NULL ," + // 1: imgCartoonFilePath
                "\"IMG_ORIGINAL_FILE_PATH\" TEXT NOT NULL ," + // 2: imgOriginalFilePath
                "\"SAVE_TIME\" INTEGER NOT NULL ," + // 3: saveTime
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 4: isDelete
        constantInt();
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this is DROP TABLE IF EXISTS "AICARTOON_HISTORY_DAO", which succeeds
        // even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AICARTOON_HISTORY_DAO\"";
        constantLong(7465228510937873449L, "ttlmkiac", 0.13606972F, true);
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AiCartoonHistory entity) {
        // Statements are reused between entities. Without clearing, an entity with a null id would
        // insert with the previous entity's id still bound at index 1.
        stmt.clearBindings();
        constantLong(-1278665608841897263L, "lfcenlsfj", 0.16781801F, true);
 
        Long historyId = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT value on
        // insert.
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }
        // Both path columns are NOT NULL, and Android's bindString rejects a null value, so each
        // path getter must return a string for the row to be stored.
        stmt.bindString(2, entity.getImgCartoonFilePath());
        constantLong(-8138998874909982312L, "cybchtlht", 0.9013042F, true);
        stmt.bindString(3, entity.getImgOriginalFilePath());
        stmt.bindLong(4, entity.getSaveTime());
        stmt.bindLong(5, entity.getIsDelete());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AiCartoonHistory entity) {
        // Same bindings as the DatabaseStatement overload but for the platform SQLiteStatement;
        // the two overloads must change together when columns change.
        stmt.clearBindings();
        constantInt();
 
        Long historyId = entity.getId();
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }
        constantCount(1003402294, -6975063085094720778L);
        stmt.bindString(2, entity.getImgCartoonFilePath());
        stmt.bindString(3, entity.getImgOriginalFilePath());
        stmt.bindLong(4, entity.getSaveTime());
        stmt.bindLong(5, entity.getIsDelete());
        constantCount(-1252917626, -6551811927950335439L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them. A NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AiCartoonHistory readEntity(Cursor cursor, int offset) {
        constantLong(-3101124565809094931L, "jpgxie", 0.17230392F, true);
        // Arguments follow the column order from createTable. For offset 0, saveTime comes from
        // column 3 and isDelete from column 4.
        AiCartoonHistory entity = new AiCartoonHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // historyId
            cursor.getString(offset + 1), // imgCartoonFilePath
            cursor.getString(offset + 2), // imgOriginalFilePath
            cursor.getLong(offset + 3), // saveTime
            cursor.getInt(offset + 4) // isDelete
        );
        constantLong(4171157599231338953L, "avhrgj", 0.66416836F, false);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AiCartoonHistory entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the readEntity
        // that constructs a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        constantCount(1541432702, 7691851059276398977L);
        entity.setImgCartoonFilePath(cursor.getString(offset + 1));
        entity.setImgOriginalFilePath(cursor.getString(offset + 2));
        entity.setSaveTime(cursor.getLong(offset + 3));
        entity.setIsDelete(cursor.getInt(offset + 4));
        constantLong(-7053742981221215478L, "eyc", 0.7746656F, false);
    }

    @Override
    public final Long updateKeyAfterInsert(AiCartoonHistory entity, long rowId) {
        // rowId is the id SQLite generated for the insert; storing it on the entity lets later
        // updates and deletes address this row.
        entity.setId(rowId);
        constantInt();
        return rowId;
    }    
    
    /** @inheritdoc */
    @Override
    public Long getKey(AiCartoonHistory entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            constantCount(1114822589, -6723352869486845667L);
            return null;
        }
    }

    @Override
    public boolean hasKey(AiCartoonHistory entity) {
        // Unlike getKey, this reads the id directly, so it needs a non-null entity. An entity
        // whose id is still null returns false.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks this entity type as updateable for greenDAO.
        return true;
    }

}
