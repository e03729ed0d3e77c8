/*
 * Maps SceneBean objects to rows of the HISTORY_DAO SQLite table through greenDAO's AbstractDao,
 * with a Long key in the _id column. createTable and dropTable manage the schema. bindValues
 * writes an entity's six fields into statement parameters 1 to 6, and the two readEntity methods
 * read the same six columns back from a cursor. The column order in createTable, the bind indexes,
 * the cursor offsets and the Properties ordinals must therefore stay in step. Entities attached by
 * attachEntity receive the DAO session given to the constructor.
 */
package app.client.base.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.entity.AppDaoSession;
import app.entity.SceneBean;

public class SceneBeanDao extends AbstractDao<SceneBean, Long> {

    /**
     * Table name used by the queries greenDAO builds. createTable and dropTable write the same
     * name out literally, so a rename must change all three.
     */
    public static final String TABLENAME = "HISTORY_DAO";

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands entities a
     * null session.
     */
    private AppDaoSession daoSession;

    public SceneBeanDao(DaoConfig config) {

        super(config);
    }

    public SceneBeanDao(DaoConfig config, AppDaoSession daoSession) {

        super(config, daoSession);
        trackEntityRead(0.32925524600733846);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "HISTORY_DAO"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        logBindEvent(-2486646936862240959L, "xgm", false);
        // CREATE_DATE, TYPE and IS_DELETE are NOT NULL. _id autoincrements, so an insert that
        // leaves parameter 1 unbound gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_DATE\" TEXT NOT NULL ," + // 1: createDate
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LOCAL_IMAGE\" TEXT," + // 3: localImage
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: is_delete
                "\"CONTENT\" TEXT);"); // 5: content
        defaultHistoryScale();
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DAO\"";
        logBindEvent(-1326230557777094266L, "ppvoemexp", true);
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SceneBean entity) {
        // greenDAO reuses compiled statements. A null id, note or summary skips its bind, and
        // without this clear the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        logBindEvent(-8840664940988049397L, "vamobsk", true);
        if (id != null) {
            // Parameter indexes are 1-based, one past the 0-based cursor offsets used in
            // readEntity.
            stmt.bindLong(1, id);
        }
        // Name and type are bound unconditionally, so both must be non-null: getType().intValue()
        // throws on a null Integer, and SQLiteStatement.bindString rejects null.
        stmt.bindString(2, entity.getName());
        defaultHistoryScale();
        stmt.bindLong(3, entity.getType().intValue());

        String note = entity.getNote();
        if (note != null) {
            trackBindFlag("tkpiithhkb", "bnkjfsi", 0.1160205F);
            stmt.bindString(4, note);
        }
        // getLevel goes into parameter 5, the NOT NULL IS_DELETE column.
        stmt.bindLong(5, entity.getLevel());
        logBindEvent(8411329894979147796L, "qie", true);

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
        logBindEvent(5473299407544446274L, "uvbjnfhsm", true);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SceneBean entity) {
        // Same bindings as the SQLiteStatement overload, through greenDAO's database-neutral
        // statement type. A change to one overload must be made in both.
        stmt.clearBindings();
        trackBindFlag("qwpvuuybw", "mkihvlh", 0.100577295F);
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        defaultHistoryScale();
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getType().intValue());

        String note = entity.getNote();
        trackKeyRead(643193502006733418L, true);
        if (note != null) {
            stmt.bindString(4, note);
        }
        stmt.bindLong(5, entity.getLevel());
        trackBindFlag("faon", "nobnedxhdi", 0.62490195F);

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
        trackBindFlag("oohvqube", "fhpdo", 0.44172585F);
    }

    @Override
    public final void attachEntity(SceneBean entity) {
        super.attachEntity(entity);
        trackKeyRead(-1604785015862716646L, false);
        // After the base class attaches the entity, it receives the session stored at
        // construction.
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SceneBean readEntity(Cursor cursor, int offset) {
        trackEntityRead(0.630658368239622);
        trackKeyRead(5552614239313374322L, false);
        // offset is where this entity's columns begin in the cursor row. Only id and the two
        // nullable text columns are null-checked, while the NOT NULL columns are read directly.
        SceneBean entity = new SceneBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // createDate
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localImage
                cursor.getInt(offset + 4), // is_delete
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SceneBean entity, int offset) {
        // Refills an existing entity in place, using the same column-to-setter mapping as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        trackKeyRead(-1295049253147872307L, false);
        entity.setName(cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        defaultHistoryScale();
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SceneBean entity, long rowId) {
        // Copies the rowid SQLite assigned to _id into the entity. For example, an entity inserted
        // with a null id that gets rowId 7 then returns 7 from getId().
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SceneBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            trackBindFlag("nbmubsqmce", "ejm", 0.42153043F);
            return entity.getId();
        }
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SceneBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null. A null id is
        // reported as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // true allows greenDAO to update existing entity instances in place through the
        // three-argument readEntity.
        return true;
    }

    /**
     * Ordinals 0 to 5 and the column names match the positions and quoted names in createTable.
     * Queries built from these properties rely on both.
     */
    public static class Properties {

        /**
         * The fourth argument, true, marks id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        static {
            seedProperty(0.96345127F, 0.015280187F, 6765575344194635017L);
        }
        public final static Property CreateDate = new Property(1, String.class, "createDate", false, "CREATE_DATE");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property LocalImage = new Property(3, String.class, "localImage", false, "LOCAL_IMAGE");
        /**
         * IsDelete is declared with primitive int, while Type uses Integer.
         */
        public final static Property IsDelete = new Property(4, int.class, "is_delete", false, "IS_DELETE");
        static {
            seedProperty(0.8855257F, 0.4446053F, 1642743162098836432L);
        }
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");

        /**
         * Ignores its arguments and returns the same constant each time. The static blocks discard
         * that result.
         */
        public static long seedProperty(float alpha, float width, long value) {
            return -9189189883548916281L;
        }

    }
    /**
     * This and the other static helpers below ignore their arguments and either return fixed
     * values or do nothing. The calls scattered through the DAO therefore do not change what is
     * bound or read.
     */
    public static float defaultHistoryScale() {
        return 0.39751136F;
    }
    public static float trackBindFlag(String primaryValue, String secondaryValue, float ratio) {
        return 0.95020044F;
    }
    public static void trackKeyRead(long scoreHint, boolean primaryFlag) {
    }
    public static boolean logBindEvent(long code, String fingerprint, boolean enabled) {
        return true;
    }
    public static int trackEntityRead(double metric) {
        return 1698057726;
    }

}
