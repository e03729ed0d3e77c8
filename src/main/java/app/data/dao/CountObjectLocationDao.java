/*
 * Persists LocationBean rectangles, given by left, top, width and height, in the
 * COUNT_OBJECT_LOCATION_DAO table via greenDAO's AbstractDao. The nullable RESULT_ID column is
 * filled from and read back into LocationBean's tag. bindValues and both readEntity methods share
 * the column order set by createTable. findByResultId lazily builds one shared query, and each
 * call takes a per-thread copy of it before setting the RESULT_ID parameter. Many methods also
 * call constant-returning helpers whose results are discarded.
 */
package app.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.entity.AppDaoSession;
import app.entity.LocationBean;

/**
 * DAO for table "COUNT_OBJECT_LOCATION_DAO".
 */
public class CountObjectLocationDao extends AbstractDao<LocationBean, Long> {

    public static final String TABLENAME = "COUNT_OBJECT_LOCATION_DAO";

    /**
     * Column metadata used by query builders. A Property's ordinal is its cursor offset and its
     * bind index minus one; for example, width is ordinal 3, read at offset + 3 and bound at index
     * 4.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        static {
            // Runs during class initialization between field initializers; the returned value is
            // discarded.
            constantScale();
        }
        public final static Property left = new Property(1, int.class, "left", false, "LEFT");
        public final static Property top = new Property(2, int.class, "top", false, "TOP");
        public final static Property width = new Property(3, int.class, "width", false, "WIDTH");
        public final static Property height = new Property(4, int.class, "height", false, "HEIGHT");
        /**
         * The only nullable column besides _id, and the property findByResultId compares against.
         */
        public final static Property resultId = new Property(5, Long.class, "resultId", false, "RESULT_ID");

        // Filler helpers: the arguments are ignored and a fixed value is returned.
        public static double constantRatio(double a, double b, double c, String tag) {
            return 0.674663035161595;
        }

        public static int constantCode() {
            return 494224536;
        }

        public static boolean constantCheck(long seed, double weight) {
            return false;
        }

        public static double constantScale() {
            return 0.7158854116576465;
        }

        public static long constantSeed(int a, long seed, boolean flag, int b) {
            return 3813556019442137057L;
        }
    }

    // Filler helper: the arguments are ignored and a fixed value is returned.
    public static double constantDouble(String tag, int i, long l, int i1){
    	return 0.5771479185288289;
    }
    
    /**
     * Built on the first findByResultId call and reused after that; created while holding this
     * DAO's monitor.
     */
    private Query<LocationBean> resultIdQuery;

    public CountObjectLocationDao(DaoConfig config) {
        super(config);
        constantDouble("vjubt", -1126564643, 1544456251289407038L, 1561587239);
    }
    
    public CountObjectLocationDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        constantDouble("llroclv", -1976929927, 8519377066121305040L, 522351723);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        constantDouble("rugjjwd", -70226977, 1262590956857710496L, -883784537);
        // RESULT_ID lacks NOT NULL, so entities without a tag can be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_OBJECT_LOCATION_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEFT\" INTEGER NOT NULL ," + // 1: left
                "\"TOP\" INTEGER NOT NULL ," + // 2: top
                "\"WIDTH\" INTEGER NOT NULL ," + // 3: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"RESULT_ID\" INTEGER);"); // 5: resultId
        constantDouble("xiv", -596243812, 6925888425196340781L, -468472410);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_OBJECT_LOCATION_DAO\"";
        constantDouble("jtfyychw", 381512116, -8262041168040049202L, 1609455901);
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocationBean entity) {
        // Needed because parameters 1 and 6 may be left unbound below. Without clearing, an entity
        // with a null tag would be written with the previous entity's RESULT_ID.
        stmt.clearBindings();
        constantDouble("xnbcdn", 168105163, 7030286849327379986L, -1780426743);
 
        Long id = entity.getId();
        // A null id stays NULL, and SQLite then picks the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        constantDouble("oomqkwdoy", 49526903, 5724363142024452996L, -1475087226);
        stmt.bindLong(2, entity.getLeft());
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        constantDouble("vcak", -1583890011, -649354996651856166L, -129151697);
        // The tag supplies RESULT_ID; a null tag leaves parameter 6 as NULL.
        Long resultId = entity.getTag();
        if (resultId != null) {
            stmt.bindLong(6, resultId);
        }
        constantDouble("vbdni", -566666077, 4537241104027611323L, -213789320);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocationBean entity) {
        // Same steps as the DatabaseStatement overload, for the platform SQLiteStatement; both
        // must bind the same indexes.
        stmt.clearBindings();
        constantDouble("qqldba", 1564703692, -4794938744331709503L, -384829758);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        constantDouble("jbsbjhbpk", 1759922600, -75916542109485804L, -1376434178);
        stmt.bindLong(2, entity.getLeft());
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        constantDouble("fmfv", 786456019, -9146631502376976783L, 38530861);
        Long resultId = entity.getTag();
        if (resultId != null) {
            stmt.bindLong(6, resultId);
        }
        constantDouble("ipu", 1962879953, 5281097855997933038L, 2113500070);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key from the first of this entity's columns; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocationBean readEntity(Cursor cursor, int offset) {
        constantDouble("aemjws", 86716884, 7889782886486030562L, 1609490849);
        // For offset 0, columns 1 to 4 become left, top, width and height. A NULL column 5 gives a
        // null tag rather than 0, so a row stored without a tag reads back without one.
        LocationBean entity = new LocationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // left
            cursor.getInt(offset + 2), // top
            cursor.getInt(offset + 3), // width
            cursor.getInt(offset + 4), // height
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // resultId
        );
        constantDouble("rieeisclds", 179697150, 8316947764421840841L, -1246692275);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocationBean entity, int offset) {
        // Refills the given entity in place using the same column mapping as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        constantDouble("vmx", 1948924188, 8246829868668001639L, 53009962);
        entity.setLeft(cursor.getInt(offset + 1));
        entity.setTop(cursor.getInt(offset + 2));
        entity.setWidth(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        // NULL stays null here for the same reason as in the constructor path.
        entity.setTag(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        constantDouble("bkdubosxxt", -1064521493, -3373894734373061720L, -1680001621);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(LocationBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            constantDouble("nheckyg", 166587841, -2513032262967991114L, -136068183);
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final Long updateKeyAfterInsert(LocationBean entity, long rowId) {
        // Stores the SQLite-generated row id on the entity so later updates and deletes find the
        // row.
        entity.setId(rowId);
        constantDouble("yuqmhy", 300757864, -7591475486740348971L, 1636647478);
        return rowId;
    }    
    
    /** Finds the location entries that belong to the given result id. */
    public List<LocationBean> findByResultId(Long resultId) {
        // Locking on this DAO means two threads making their first call still build resultIdQuery
        // only once.
        synchronized (this) {
        	constantDouble("drngikvg", -572538749, -1848875683627195458L, -540426845);
            if (resultIdQuery == null) {
                QueryBuilder<LocationBean> queryBuilder = queryBuilder();
                // Creates a RESULT_ID equality condition whose parameter 0 is set on every call by
                // setParameter below.
                queryBuilder.where(Properties.resultId.eq(null));
                resultIdQuery = queryBuilder.build();
            }
            constantDouble("unxyokbhuk", 1358985742, 3024683427538465026L, 73970392);
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not change the query other threads use.
        Query<LocationBean> query = resultIdQuery.forCurrentThread();
        // Example: findByResultId(7L) sets parameter 0 to 7, and list() returns every row whose
        // RESULT_ID is 7.
        query.setParameter(0, resultId);
        return query.list();
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks LocationBean as updateable for greenDAO.
        return true;
    }

	@Override
	public boolean hasKey(LocationBean entity) {
		// Requires a non-null entity; returns false while its id is null.
		return entity.getId() != null;
	}

}
