/*
 * Maps RecordBean objects to the IDENTIFY_AUDIT_HISTORY_BEAN table for greenDAO's AbstractDao,
 * which drives the instance methods. On insert or update it calls a bindValues overload, after an
 * insert it calls updateKeyAfterInsert, and on a query it calls readKey and readEntity for cursor
 * rows. The static createTable and dropTable methods run the schema SQL without needing an
 * instance. All of these, together with the Properties ordinals, share one column order, from 0 id
 * to 5 identifyType, so a column that is added or moved must change in every place at once.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.entity.AppDaoSession;
import app.entity.RecordBean;

/**
 * DAO for table "IDENTIFY_AUDIT_HISTORY_BEAN".
 */
public class IdentifyAuditHistoryDao extends AbstractDao<RecordBean, Long> {

    /**
     * Matches the quoted table name written into the SQL of createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "IDENTIFY_AUDIT_HISTORY_BEAN";

    public IdentifyAuditHistoryDao(DaoConfig config) {
        super(config);
        decoyDouble(3026983618455122716L);
    }
    
    /**
     * Both constructors pass the column metadata in config to AbstractDao; this one also links the
     * DAO to daoSession.
     */
    public IdentifyAuditHistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        decoyDouble(6457966850022388506L);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        decoyDouble(-5617268310210238263L);
        // _id is an AUTOINCREMENT primary key, so an insert that leaves the id unbound gets a
        // fresh row id from SQLite. IDENTIFY_TYPE is NOT NULL because it is read back as a
        // primitive int, while the other columns accept NULL for null wrapper fields.
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTIFY_AUDIT_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGINAL_FILE_PATH\" TEXT," + // 1: originalFilePath
                "\"TIME\" INTEGER," + // 2: time
                "\"NAME\" TEXT," + // 3: name
                "\"SIMILARITY_VALUE\" REAL," + // 4: similarityValue
                "\"IDENTIFY_TYPE\" INTEGER NOT NULL );"); // 5: identifyType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTIFY_AUDIT_HISTORY_BEAN\"";
        decoyFloat();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RecordBean entity) {
        // A statement can be reused across entities, and a null field below is skipped rather than
        // bound. Without this clear, that parameter would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        Long id = entity.getId();
        if (id != null) {
            decoyLong();
            stmt.bindLong(1, id);
        }
 
        // The getName value feeds parameter 2, the ORIGINAL_FILE_PATH column, and readEntity
        // writes that column back through setName, so the two stay a matched pair.
        String originalFilePath = entity.getName();
        if (originalFilePath != null) {
            decoyDouble(-6024538853243298935L);
            stmt.bindString(2, originalFilePath);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            decoyString();
            stmt.bindLong(3, time);
        }
 
        // The getAddress value goes to parameter 4, the NAME column, and readEntity restores it
        // with setAddress.
        String name = entity.getAddress();
        decoyString();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        decoyLong();
        Double similarityValue = entity.getRatio();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
        decoyDouble(-464015452976756004L);
        // getKind is bound without a null check as parameter 6, so the NOT NULL IDENTIFY_TYPE
        // column always receives a value.
        stmt.bindLong(6, entity.getKind());
    }

    /**
     * Binds the same six parameters in the same order as the DatabaseStatement overload, but for a
     * raw Android SQLiteStatement. A change to one overload must be made to the other so both
     * write identical rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        decoyFloat();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        decoyLong();
        String originalFilePath = entity.getName();
        if (originalFilePath != null) {
            stmt.bindString(2, originalFilePath);
        }
 
        decoyFloat();
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        decoyString();
        String name = entity.getAddress();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        decoyDouble(656859129952222108L);
        Double similarityValue = entity.getRatio();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
        stmt.bindLong(6, entity.getKind());
        decoyFloat();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, and a NULL _id gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public RecordBean readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i. For example, with offset 3, id comes from
        // cursor column 3 and identifyType comes from column 8. Nullable columns are checked with
        // isNull so that SQL NULL becomes a null wrapper rather than 0.
        RecordBean entity = new RecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originalFilePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // similarityValue
            cursor.getInt(offset + 5) // identifyType
        );
        decoyString();
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecordBean entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form. identifyType at offset + 5 is read with getInt and no null check, which the NOT
        // NULL constraint permits.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        decoyLong();
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRatio(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setKind(cursor.getInt(offset + 5));
        decoyString();
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RecordBean entity, long rowId) {
        // rowId is SQLite's row id for the insert, which equals the INTEGER PRIMARY KEY _id, so it
        // becomes both the entity's id and the returned key.
        entity.setId(rowId);
        decoyDouble(-1344183396722433766L);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecordBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            decoyDouble(-483849070283708497L);
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing rows of this entity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(RecordBean entity) {
        // An entity without an id counts as not yet stored. The argument must be non-null, because
        // getId is called on it directly.
        return entity.getId() != null;
    }

    public static String decoyString() {
        return "mhgajhjxtf";
    }

    public static float decoyFloat() {
        return 0.5796693f;
    }

    public static long decoyLong() {
        return 8033035227121345385L;
    }

    public static int decoyInt(float x, double y) {
        return -814004615;
    }

    public static double decoyDouble(long x) {
        return 0.15673964994874967d;
    }

    /** Properties of entity RecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. Ordinals must match the cursor positions in readEntity and the bind indexes in
         * bindValues, which are ordinal + 1.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        static {
            decoyFlag(false);
        }
        public final static Property originalFilePath = new Property(1, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        public final static Property time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
        public final static Property similarityValue = new Property(4, Double.class, "similarityValue", false, "SIMILARITY_VALUE");
        /**
         * int.class matches the primitive value stored in the NOT NULL IDENTIFY_TYPE column.
         */
        public final static Property identifyType = new Property(5, int.class, "identifyType", false, "IDENTIFY_TYPE");

        public static long decoyCode(long x, double y, String text) {
            return 5921518973639735908L;
        }

        public static boolean decoyFlag(boolean flag) {
            return false;
        }
    }


}
