/*
 * Room DAO interface with two read-only queries on the cache table: all rows, or the rows for one
 * package.
 */
package app.cache;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CacheDao {

     @Query("SELECT * FROM cache")
     List<CacheEntry> findAll();

     @Query("SELECT * FROM cache WHERE package = :packageName")
     List<CacheEntry> findByPackage(String packageName);

}
