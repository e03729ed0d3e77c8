/*
 * Stores AreaBean objects in the COUNT_OBJECT_HISTORY_DAO table through greenDAO's AbstractDao,
 * keyed by a Long row id. The column names differ from AreaBean's accessors. name, sort, code,
 * level and rank fill ORIGINAL_FILE_PATH, COUNT_TYPE, CREATE_DATE, IS_DELETE and IS_SAMPLE, in
 * that order. bindValues and readEntity both rely on this positional mapping. The session given to
 * the two-argument constructor is kept and passed to each entity in attachEntity.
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
import app.entity.AreaBean;

/**
 * DAO for table "COUNT_OBJECT_HISTORY_DAO".
 */
public class CountObjectHistoryDao extends AbstractDao<AreaBean, Long> {

    public static final String TABLENAME = "COUNT_OBJECT_HISTORY_DAO";

    // Filler helpers: the arguments are ignored and a fixed value is returned.
    public static long constantLong(double weight, String tag, long seed, double scale) {
        return -660950648234108854L;
    }

    public static float constantFloat(float f1) {
        return 0.07849592F;
    }

    /**
     * Properties of entity AreaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key in SQLite's _id column; ordinal 0 means cursor offset + 0 and bind index 1.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        static {
            // Runs during Properties initialization, before the remaining fields are set; its
            // result is discarded.
            constantFalse(false);
        }
        public final static Property originalFilePath = new Property(1, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        /**
         * Holds the value bound from AreaBean's getSort and read back into the sort constructor
         * argument.
         */
        public final static Property countType = new Property(2, int.class, "countType", false, "COUNT_TYPE");
        public final static Property createDate = new Property(3, String.class, "createDate", false, "CREATE_DATE");
        public final static Property isDelete = new Property(4, int.class, "isDelete", false, "IS_DELETE");
        static {
            constantFalseFor(false, "oda", -8036322301387519457L);
        }
        /**
         * Last column: ordinal 5, cursor offset + 5, bind index 6. It carries AreaBean's rank.
         */
        public final static Property isSample = new Property(5, int.class, "isSample", false, "IS_SAMPLE");

        // Filler helpers: the arguments are ignored and a fixed value is returned.
        public static boolean constantFalseFor(boolean flag, String tag, long seed) {
            return false;
        }

        public static boolean constantTrue(float value, boolean flag, int count, String tag) {
            return true;
        }

        public static int constantInt(double a, double b, double c, double d) {
            return -929494806;
        }

        public static float constantWeight(String tag) {
            return 0.44277006F;
        }

        public static boolean constantFalse(boolean flag) {
            return false;
        }
    }

    /**
     * Set only by the two-argument constructor and still null after the one-argument one.
     * attachEntity hands this value to every attached entity.
     */
    private AppDaoSession daoSession;

    public CountObjectHistoryDao(DaoConfig config) {
        super(config);
        constantFloat(0.5350572F);
    }
    
    public CountObjectHistoryDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        constantFloat(0.651537F);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so an existing
        // table is left untouched instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        constantFloat(0.7698417F);
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_OBJECT_HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ORIGINAL_FILE_PATH\" TEXT NOT NULL ," +
                "\"COUNT_TYPE\" INTEGER NOT NULL ," +
                "\"CREATE_DATE\" TEXT NOT NULL ," +
                "\"IS_DELETE\" INTEGER NOT NULL ," +
                "\"IS_SAMPLE\" INTEGER NOT NULL );");
        constantFloat(0.11312133F);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Produces the same text as concatenation would. For example, ifExists true gives DROP
        // TABLE IF EXISTS "COUNT_OBJECT_HISTORY_DAO".
        String sql = new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"COUNT_OBJECT_HISTORY_DAO\"").toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AreaBean entity) {
        // Removes values bound for a previous entity. Otherwise a null id below would leave the
        // old id in place at index 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        constantLong(0.38481768503250946, "caiosleu", -3327308303647396360L, 0.2753881052771914);
        // Leaving parameter 1 NULL lets SQLite assign the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // name goes to ORIGINAL_FILE_PATH and code to CREATE_DATE. Both columns are NOT NULL and
        // Android's bindString rejects null, so both getters must return strings.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSort());
        constantFloat(0.94561297F);
        stmt.bindString(4, entity.getCode());
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getRank());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AreaBean entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; keep the two
        // bind orders identical.
        stmt.clearBindings();
        constantLong(0.6121598351274166, "fjwsishy", -4143684604062717084L, 0.13630510734308454);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSort());
        constantFloat(0.44228917F);
        stmt.bindString(4, entity.getCode());
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getRank());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. A NULL _id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AreaBean readEntity(Cursor cursor, int offset) {
        constantLong(0.7396610013428657, "uekwd", 1324454043223416029L, 0.8084790387694308);
        // Arguments follow column order. For offset 0, column 1 becomes name, column 3 code and
        // column 5 rank.
        AreaBean entity = new AreaBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // sort
            cursor.getString(offset + 3), // code
            cursor.getInt(offset + 4), // level
            cursor.getInt(offset + 5) // rank
        );
        constantLong(0.7139994180994199, "xoutrlf", -1847941573638215006L, 0.6967829424112634);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AreaBean entity, int offset) {
        // Refills the given entity in place with the same mapping the constructor path uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        constantFloat(0.33214945F);
        entity.setName(cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setCode(cursor.getString(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        constantFloat(0.178873F);
        entity.setRank(cursor.getInt(offset + 5));
    }

    @Override
    public final Long updateKeyAfterInsert(AreaBean entity, long rowId) {
        // Copies the id SQLite generated for the insert into the entity and returns it as the key.
        entity.setId(rowId);
        constantFloat(0.05649382F);
        return rowId;
    }    
    
    /** @inheritdoc */
    @Override
    public Long getKey(AreaBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            constantFloat(0.5730679F);
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AreaBean entity) {
        // Reads the id without a null check, so a non-null entity is required. It returns false
        // while the id is null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
  
    /** @inheritdoc */
    @Override
    public final void attachEntity(AreaBean entity) {
        // The base class registers the entity first, then the entity receives this DAO's session
        // through attach. After the one-argument constructor that session is null.
        super.attachEntity(entity);
        entity.attach(daoSession);
        constantLong(0.6240750451339282, "xgjnlrddoo", 316861215779355164L, 0.5743411984362463);
    }

}
