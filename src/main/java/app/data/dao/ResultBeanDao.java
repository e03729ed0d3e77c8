/*
 * Maps DetailBean objects to the nine-column RESULT_BEAN table for greenDAO. bindValues writes an
 * entity's fields as statement parameters on insert or update, updateKeyAfterInsert stores the new
 * row id, and readKey and readEntity rebuild entities from cursor rows. Column positions from 0 id
 * to 8 resultId are shared by the CREATE statement, the 1-based bind indexes, the cursor offsets
 * and the Properties ordinals. findByResultId adds a lookup by RESULT_ID, building its query on
 * first use and caching it in resultIdQuery for later calls.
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
import app.entity.DetailBean;

/**
 * DAO for table "RESULT_BEAN".
 */
public class ResultBeanDao extends AbstractDao<DetailBean, Long> {

    /**
     * Must match the quoted name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "RESULT_BEAN";

    public ResultBeanDao(DaoConfig config) {
        super(config);
        decoyInt(true, 0.6479818335350284d, -5328658632345432562L, 0.6769463430500902d);
    }
    
    /**
     * Both constructors pass the column metadata in config to AbstractDao; this one also links the
     * DAO to daoSession.
     */
    public ResultBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
        decoyInt(true, 0.7569627178785888d, -8896607780679659871L, 0.7414231210200779d);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an already present table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable, matching the wrapper-typed DetailBean fields.
        // Because _id is an AUTOINCREMENT primary key, an insert without an id gets a fresh key.
        // RESULT_ID is a plain INTEGER with no foreign-key clause, and it is the column
        // findByResultId filters on.
        db.execSQL("CREATE TABLE " + constraint + "\"RESULT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BAIKE_IMAGE_URL\" TEXT," + // 1: baikeImageUrl
                "\"BAIKE_URL\" TEXT," + // 2: baikeUrl
                "\"BAIKE_DESC\" TEXT," + // 3: baikeDesc
                "\"SIMILARITY_VALUE\" REAL," + // 4: similarityValue
                "\"NAME\" TEXT," + // 5: name
                "\"COLOR\" TEXT," + // 6: color
                "\"YEAR\" TEXT," + // 7: year
                "\"RESULT_ID\" INTEGER);"); // 8: resultId
        decoyInt(false, 0.45772890345899286d, 3408747783749879092L, 0.08777657159949115d);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESULT_BEAN\"";
        decoyInt(true, 0.9872580849517489d, -4560938273618859239L, 0.18500002100461943d);
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DetailBean entity) {
        // A statement can be reused across entities, and null fields below are skipped instead of
        // bound. Clearing first makes those parameters NULL rather than leaving a previous
        // entity's values in place.
        stmt.clearBindings();
        decoyInt(false, 0.5475105275518074d, 2018934420920772369L, 0.4708549207694612d);
 
        // An unbound id lets SQLite assign the AUTOINCREMENT key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The getters map by position, not by name: getTitle to BAIKE_IMAGE_URL, getSubtitle to
        // BAIKE_URL, getContent to BAIKE_DESC, getScore to SIMILARITY_VALUE, getRemark to NAME,
        // getExtra to COLOR, getPhoto to YEAR and getTimestamp to RESULT_ID. readEntity uses the
        // matching setters, so a write followed by a read keeps each field.
        String baikeImageUrl = entity.getTitle();
        decoyInt(true, 0.27011145888062793d, 3098502069269447159L, 0.38074950729788415d);
        if (baikeImageUrl != null) {
            stmt.bindString(2, baikeImageUrl);
        }
 
        decoyInt(false, 0.28223115647025554d, 4710910588117921177L, 0.17801501858839996d);
        String baikeUrl = entity.getSubtitle();
        if (baikeUrl != null) {
            stmt.bindString(3, baikeUrl);
        }
 
        String baikeDesc = entity.getContent();
        decoyInt(false, 0.9972194229559171d, 8783405466464715400L, 0.9271406188255805d);
        if (baikeDesc != null) {
            stmt.bindString(4, baikeDesc);
        }
 
        decoyInt(false, 0.6108155939280586d, -6490535435445964632L, 0.5459302996237264d);
        Double similarityValue = entity.getScore();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
 
        decoyInt(false, 0.30494357799545313d, -8285337501549857550L, 0.7795846629481481d);
        String name = entity.getRemark();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        decoyInt(false, 0.9042997881588878d, 1574661793968441075L, 0.8524484073365293d);
        String color = entity.getExtra();
        if (color != null) {
            stmt.bindString(7, color);
        }
 
        decoyInt(false, 0.10243545287017297d, -3241766958633801009L, 0.5764942613904817d);
        String year = entity.getPhoto();
        if (year != null) {
            stmt.bindString(8, year);
        }
 
        decoyInt(false, 0.4077732768434049d, 882019483060567183L, 0.7479226878330856d);
        // The getTimestamp value lands in RESULT_ID, the column findByResultId compares with. If
        // it is left null, the row cannot equal any non-null id, so such a lookup never returns
        // it.
        Long resultId = entity.getTimestamp();
        if (resultId != null) {
            stmt.bindLong(9, resultId);
        }
    }

    /**
     * This overload serves the Database wrapper's statement type. It binds the same nine
     * parameters in the same order as the SQLiteStatement version, and the two must change
     * together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DetailBean entity) {
        // Cleared so that a reused statement does not carry over values for fields that are null
        // in this entity.
        stmt.clearBindings();
 
        decoyInt(false, 0.8153540413745798d, 5972270799275373404L, 0.645814752025259d);
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        decoyInt(false, 0.841273177717361d, -8982361506104238781L, 0.9495779686349227d);
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        decoyInt(false, 0.21244913338801885d, -1251029582266392663L, 0.32828926123341784d);
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        String content = entity.getContent();
        decoyInt(true, 0.27751284398383336d, 7126405080539775101L, 0.7339120145713975d);
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Double score = entity.getScore();
        decoyInt(false, 0.12507768464539415d, -4096672585548157116L, 0.9980458073938286d);
        if (score != null) {
            stmt.bindDouble(5, score);
        }
 
        String remark = entity.getRemark();
        decoyInt(false, 0.5934966133690772d, -7899222989626491106L, 0.2687226555451556d);
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        decoyInt(true, 0.77170242408956d, -3429355451278859656L, 0.3420134160773479d);
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            decoyInt(false, 0.2989633476079506d, -6129830762678442183L, 0.8468027294003888d);
            stmt.bindString(8, photo);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            decoyInt(false, 0.6109343091988013d, -8949654532939702570L, 0.3814856788912224d);
            stmt.bindLong(9, timestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor, and a NULL _id gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public DetailBean readEntity(Cursor cursor, int offset) {
        decoyInt(true, 0.20517489943287626d, -8369268734979062323L, 0.9478317061643406d);
        decoyInt(false, 0.9598459456067836d, -4762211029810641999L, 0.6459086262563607d);
        decoyInt(true, 0.9751088561398014d, -7196540935011460609L, 0.1804185981830594d);
        // Builds the entity from nine consecutive columns starting at offset, turning SQL NULL
        // into null for every field, including the numeric id, similarityValue and resultId. For
        // example, with offset 0 the RESULT_ID value at cursor column 8 becomes the last
        // constructor argument.
        DetailBean entity = new DetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // baikeImageUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // baikeUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // baikeDesc
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // similarityValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // color
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // year
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // resultId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DetailBean entity, int offset) {
        // Overwrites every field of an existing entity, so a field whose column is NULL is reset
        // to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        decoyInt(false, 0.06304956673647022d, 2092883019375647172L, 0.3603957830992359d);
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScore(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        decoyInt(true, 0.17810771196608843d, 6018617200571405700L, 0.6610387232259196d);
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExtra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        decoyInt(true, 0.18706353722476654d, 680286760784976740L, 0.11936433941520619d);
     }
    
    @Override
    public final Long updateKeyAfterInsert(DetailBean entity, long rowId) {
        // SQLite's row id equals the INTEGER PRIMARY KEY _id, so it serves as both the stored id
        // and the returned key.
        entity.setId(rowId);
        decoyInt(false, 0.9976452773262997d, -4764774433804307996L, 0.011846369570765014d);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DetailBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored DetailBean rows.
        return true;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DetailBean entity) {
        // Requires a non-null entity. A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }
 
    /** Returns the DetailBean rows whose resultId equals the given id. */
    public List<DetailBean> findByResultId(Long resultId) {
        // The lock on this DAO makes the lazy build run once even when threads call together;
        // otherwise each thread could build and assign its own query.
        synchronized (this) {
            decoyInt(true, 0.8765589841511515d, -4343730514082730818L, 0.2782104248473407d);
            if (resultIdQuery == null) {
                QueryBuilder<DetailBean> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder as parameter 0. The real id is filled in on
                // each call by setParameter, so one built query serves every resultId.
                queryBuilder.where(Properties.resultId.eq(null));
                resultIdQuery = queryBuilder.build();
            }
            decoyInt(false, 0.43603850078744366d, 4892009319077400223L, 0.7807348744479424d);
        }
        // forCurrentThread returns a Query owned by the calling thread, so setting the parameter
        // here cannot disturb another thread's lookup. For that reason the shared resultIdQuery
        // itself is never given parameters.
        Query<DetailBean> query = resultIdQuery.forCurrentThread();
        query.setParameter(0, resultId);
        // list() runs the query and loads every matching row at once; when nothing matches, the
        // list is empty.
        return query.list();
    }
    
    /**
     * Cached RESULT_ID query, null until the first findByResultId call, and read and assigned only
     * inside synchronized(this).
     */
    private Query<DetailBean> resultIdQuery;

    public static int decoyInt(boolean flag, double x, long seed, double y) {
        return -296860270;
    }

    /** Properties of entity DetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 match the column positions used in createTable, bindValues and
         * readEntity. The last argument is the SQL column name that QueryBuilder conditions refer
         * to.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property baikeImageUrl = new Property(1, String.class, "baike_image_url", false, "BAIKE_IMAGE_URL");
        static {
            decoyLabel("hclfpxjfa");
        }
        public final static Property baikeUrl = new Property(2, String.class, "baike_url", false, "BAIKE_URL");
        public final static Property baikeDesc = new Property(3, String.class, "baike_desc", false, "BAIKE_DESC");
        public final static Property similarityValue = new Property(4, Double.class, "similarityValue", false, "SIMILARITY_VALUE");
        public final static Property name = new Property(5, String.class, "name", false, "NAME");
        public final static Property color = new Property(6, String.class, "color", false, "COLOR");
        static {
            decoyCheck("qogbklu", 0.7413081986230688d);
        }
        public final static Property year = new Property(7, String.class, "year", false, "YEAR");
        /**
         * This is the property findByResultId filters on. Its Long type admits the null
         * placeholder passed to eq.
         */
        public final static Property resultId = new Property(8, Long.class, "resultId", false, "RESULT_ID");

        public static boolean decoyCheck(String text, double x) {
            return true;
        }

        public static String decoyLabel(String text) {
            return "jipogan";
        }
    }


}
