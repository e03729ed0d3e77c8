package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.entity.AppDaoSession;
import app.entity.IdentifyRecord;

/**
 * DAO for table "IDENTIFY_RECORD": one row for each identification, with its time and type, so that
 * the daily count of a type can be checked.
 */
public class IdentifyRecordDao extends AbstractDao<IdentifyRecord, Long> {

    public static final String TABLENAME = "IDENTIFY_RECORD";

    /**
     * Properties of entity IdentifyRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the offsets used in readEntity.
         */
        public final static Property recordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property recordTime = new Property(1, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property type = new Property(2, int.class, "type", false, "TYPE");
    }

    public IdentifyRecordDao(DaoConfig config) {
        super(config);
    }

    public IdentifyRecordDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating the table again is a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTIFY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 1: recordTime
                "\"TYPE\" INTEGER NOT NULL );"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table fails.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTIFY_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IdentifyRecord entity) {
        // Clears old bindings so an unbound _id goes in as NULL and SQLite assigns a new id.
        stmt.clearBindings();
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // Bind indices are 1-based, one above each property's ordinal.
        stmt.bindLong(2, entity.getRecordTime());
        stmt.bindLong(3, entity.getType());
    }

    /**
     * The same binding for the platform statement type. Both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IdentifyRecord entity) {
        stmt.clearBindings();
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getRecordTime());
        stmt.bindLong(3, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets an entity start partway through a row, e.g. in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IdentifyRecord readEntity(Cursor cursor, int offset) {
        // RECORD_TIME and TYPE are NOT NULL, so they are read without null checks.
        return new IdentifyRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
                cursor.getLong(offset + 1), // recordTime
                cursor.getInt(offset + 2) // type
        );
    }

    @Override
    public void readEntity(Cursor cursor, IdentifyRecord entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordTime(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(IdentifyRecord entity, long rowId) {
        // Writes the new row id back into the entity after an insert.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IdentifyRecord entity) {
        return entity != null ? entity.getRecordId() : null;
    }

    @Override
    public boolean hasKey(IdentifyRecord entity) {
        // Unlike getKey, a null entity throws here.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
