/*
 * A content provider that holds no data and exists for its onCreate, which installs activity
 * lifecycle callbacks and attaches ProcessLifecycleTracker to the application context. Android
 * creates providers before Application.onCreate, so this setup runs early in the process.
 */
package app.splash.init;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lifecycle2.LifecycleRegistrar;

/**
 * 注册 Activity 生命周期回调，并启动进程生命周期跟踪。
 */
public class InitProvider extends ContentProvider {

  @Override
  public boolean onCreate() {
    LifecycleRegistrar.registerCallbacks(getContext());
    ProcessLifecycleTracker.attach(getContext());
    // Returning true tells Android the provider loaded successfully.
    return true;
  }

  @Nullable
  @Override
  public Cursor query(@NonNull Uri uri, String[] strings, String s, String[] strings1, String s1) {
    // Every data operation is a no-op: queries and inserts return null, and delete and update
    // report 0 rows.
    return null;
  }

  @Nullable
  @Override
  public String getType(@NonNull Uri uri) {
    return null;
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, ContentValues contentValues) {
    return null;
  }

  @Override
  public int delete(@NonNull Uri uri, String s, String[] strings) {
    return 0;
  }

  @Override
  public int update(@NonNull Uri uri, ContentValues contentValues, String s, String[] strings) {
    return 0;
  }
}
