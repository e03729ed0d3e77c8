package sdk.core;

import android.app.Activity;
import android.content.Context;

import web.WebUrlBuilder;

/**
 * Share service. AccountManager.getSharePlatform returns null when none is registered, so check
 * before calling.
 */
public interface WebNavigator extends Plugin {
  @Override
  String getName();

  void openUserProtocol(Activity activity);

  void openFeedback(Activity activity);

  String getDataApiUrl();

  String getDataApiV2Url();

  String getWithdrawDataApiUrl();

  Class getActivityClass();

  String getBaseUrl();

  void openCashoutList(Activity activity);

  void openProfile(Activity activity);

  void openWithdraw(Activity activity);

  String getDataApi4Url();

  void openAboutPage(Activity activity);

  void openSpeedTest(Activity activity);

  /**
   * Opens the page the builder names; the builder gets the default page class when it has none.
   */
  void openWebPage(Context context, WebUrlBuilder param);

  String getDataApi3Url();

  String appendQuery(String url);

  void openPrivacyProtocol(Activity activity);

  String getCommonApiUrl();

  void openPrivacyPolicy(Activity activity);

  String getCdnUrl();

  String getWebBaseUrl();

  /** Opens the url in the app's web page. */
  default void navigate(Activity activity, String url) {
    openWebPage(activity, new WebUrlBuilder().setUrl(url));
  }
}
