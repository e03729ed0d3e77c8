/*
 * Shows a full-screen splash ad cover and hands its container view to SplashManager, with the
 * splash code, full-splash flag and backup flag taken from the launching intent. start() packs
 * these three values as extras, and onCreate reads them back under the same keys. The activity
 * closes only when SplashManager calls onTabChanged on the listener registered here, and Back is
 * swallowed until then.
 */
package app.sdk.home.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.privacy.SplashManager;
import listener.SplashAdListener;

import app.annotations.BundleTag;

import app.device2.StatusBarUtils;

import app.sdk.home.R;

public class SplashActivity extends FragmentActivity {

  /**
   * A missing extra makes getStringExtra return null, which replaces this default, and null then
   * counts as a non-"splash" code in the last call of onCreate.
   */
  private String splashCode = "splash";
  private boolean backup;
  private boolean fullSplash;

  public static void start(Activity activity, String splashCode, boolean fullSplash, boolean backup) {
    activity.startActivity(new Intent(activity, SplashActivity.class)
        .putExtra("splash_code", splashCode)
        .putExtra("full_splash", fullSplash)
        .putExtra("backup", backup));
  }

  @Override
  public void onCreate(@Nullable @BundleTag Bundle savedInstanceState) {
    // No transition on entry. onTabChanged makes the same call after finish, so exit is instant too.
    overridePendingTransition(0, 0);
    StatusBarUtils.setTransparentStatusBar(this);
    super.onCreate(savedInstanceState);
    // This must come before setContentView, because window features cannot be requested once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_qfq_splash_cover);
    if (getIntent() != null) {
      splashCode = getIntent().getStringExtra("splash_code");
      fullSplash = getIntent().getBooleanExtra("full_splash", false);
      backup = getIntent().getBooleanExtra("backup", false);
    }
    ViewGroup rootView = findViewById(R.id.splash_container);
    rootView.setTag("SPLASH_CONTAINER_TAG");
    // Clearing the layout's padding lets the ad fill the whole container instead of leaving any
    // margin set in the layout.
    if (fullSplash) {
      rootView.setPadding(0, 0, 0, 0);
    }
    // The listener is inserted at position 0 of SplashManager's listener list, ahead of any
    // listeners already there.
    SplashManager.getInstance().addListenerAt(0, new SplashAdListener() {
      @Override
      public void onSplashFinished(String position, String event, String message) {
      }

      @Override
      public void onTabChanged(int remain) {
        finish();
        overridePendingTransition(0, 0);
      }
    });
    // The fourth argument is false only for the exact code "splash", so "splash" gives false and
    // any other code, including null, gives true.
    SplashManager.getInstance().showSplashWithBackup(this, rootView, splashCode, !"splash".equals(splashCode), backup);
  }

  @Override
  public void onBackPressed() {

  }

  /**
   * Back is consumed here and in onBackPressed, so the user cannot leave before onTabChanged.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
