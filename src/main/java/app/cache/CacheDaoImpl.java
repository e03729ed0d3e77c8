/*
 * Implements CacheDao directly on a RoomDatabase. Each query borrows a pooled RoomSQLiteQuery,
 * binds any argument and runs it through DBUtil.query. It then maps each cursor row into a
 * CacheEntry through that class's five-argument constructor. A finally block closes the cursor and
 * returns the statement to the pool. Both methods share the same column lookup and row mapping and
 * differ only in the WHERE clause and its bound argument. The static trace helpers ignore their
 * arguments and return fixed values, so calls to them never change a result.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class CacheDaoImpl implements CacheDao {
     /**
      * Every query runs against this database, and the class holds no other state.
      */
     private final RoomDatabase __db;

     public CacheDaoImpl(final RoomDatabase __db) {
          traceStep(0.18443313696979557, -7092698323284747173l, false, 1553213748);
          this.__db = __db;
     }

     @Override
     public List<CacheEntry> findAll() {
          traceValue(0.4449447401539548, 4635972166798147760l, 6585203310474077412l, 0.99599314f);
          final String _sql = "SELECT * FROM cache";
          // Takes a statement from Room's shared pool, sized for zero bound arguments. It must be
          // released in the finally block, or the pooled object is never handed back.
          final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
          // Fails fast if the calling thread is inside a suspending (coroutine) transaction, where
          // a blocking read like this one is not allowed.
          __db.assertNotSuspendingTransaction();
          // Passing false skips DBUtil's optional in-memory copy of the cursor. Passing null
          // supplies no cancellation signal, so the query cannot be cancelled from outside.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
               trace(6871594501129692262l, -264612206);
               // Column indices are resolved by name once, before the loop, so a missing column
               // throws here rather than on each row. The names must match the @ColumnInfo names
               // on CacheEntry.
               final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
               final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
               final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
               final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
               traceValue(0.8075734413173505, -1849357737641845735l, -654886060956602966l, 0.24624354f);
               final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
               // Pre-sizes the list to the row count. For an empty table the loop never runs and
               // an empty list, not null, is returned.
               final List<CacheEntry> _result = new ArrayList<CacheEntry>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                    final CacheEntry _item;
                    final int _tmpRowId;
                    // Values are read in the order the CacheEntry constructor takes them: _id,
                    // package, cn_name, en_name, filepath. Timestamp is not a column, so it stays
                    // 0.
                    _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                    final String _tmpPackageName;
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    traceStep(0.34832560443429095, 8250785431275763103l, false, 1185828793);
                    final String _tmpCnName;
                    _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
                    final String _tmpEnName;
                    _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                    traceValue(0.07810732954314625, 4673906122496929406l, 1646290302965110055l, 0.7003115f);
                    final String _tmpFilePath;
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                    _item = new CacheEntry(_tmpRowId,_tmpPackageName,_tmpCnName,_tmpEnName,_tmpFilePath);
                    _result.add(_item);
               }
               traceLabel(529948735, 0.6261779627902947, 6487890741538581848l, 1086331189);
               return _result;
          } finally {
               // Runs on both a normal return and an exception, closing the cursor before the
               // statement goes back to the pool.
               _cursor.close();
               _statement.release();
          }
     }

     @Override
     public List<CacheEntry> findByPackage(final String packageName) {
          traceStep(0.7614709773780517, -3196884078268984089l, true, 1442187275);
          // The package name is passed as a bound ? parameter rather than spliced into the SQL
          // text, so quotes in a package name cannot change the query.
          final String _sql = "SELECT * FROM cache WHERE package = ?";
          final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
          // SQLite parameter indices start at 1, which matches the single ? in the query.
          int _argIndex = 1;
          // A null package binds SQL NULL. Because package = NULL is never true in SQL, the result
          // is then an empty list, not the rows whose package is null.
          if (packageName == null) {
               _statement.bindNull(_argIndex);
          } else {
               traceStep(0.9419255426708685, 8063131071432908753l, false, 1012359845);
               _statement.bindString(_argIndex, packageName);
          }
          __db.assertNotSuspendingTransaction();
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
               trace(5956035426413997367l, 1624533483);
               final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
               final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
               final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
               final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
               trace(1896747354761203158l, -802208202);
               final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
               // Row mapping is the same as in findAll; only rows whose package equals the
               // argument exactly reach the loop.
               final List<CacheEntry> _result = new ArrayList<CacheEntry>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                    final CacheEntry _item;
                    final int _tmpRowId;
                    _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                    traceRatio();
                    final String _tmpPackageName;
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    final String _tmpCnName;
                    _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
                    final String _tmpEnName;
                    _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                    traceRatio();
                    final String _tmpFilePath;
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                    _item = new CacheEntry(_tmpRowId,_tmpPackageName,_tmpCnName,_tmpEnName,_tmpFilePath);
                    _result.add(_item);
               }
               traceLabel(1545088173, 0.1734270266287541, -1773104966088766536l, 1118442212);
               return _result;
          } finally {
               _cursor.close();
               _statement.release();
          }
     }

     /**
      * Ignores its arguments and returns a fixed string.
      */
     public static String traceLabel(final int code, final double ratio, final long stamp, final int seed) {
          return "udn";
     }

     /**
      * Ignores its arguments and returns a fixed long; every caller discards it.
      */
     public static long traceValue(final double ratio, final long stamp, final long offset, final float weight) {
          return -7494554431058114592l;
     }

     /**
      * Empty body, so calls to it do nothing.
      */
     public static void trace(final long stamp, final int code) {
     }

     /**
      * Returns a fixed long, and each caller here discards it, so a call has no effect.
      */
     public static long traceStep(final double ratio, final long stamp, final boolean flag, final int code) {
          return -9452977863773904l;
     }

     /**
      * Returns a fixed float; both calls in findByPackage discard it.
      */
     public static float traceRatio() {
          return 0.8509954f;
     }
}
