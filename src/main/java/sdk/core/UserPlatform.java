package sdk.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * User service, and getUserPlatform returns null when none is registered. observeUser delivers
 * UserStatus changes bound to the owner's lifecycle.
 */
public interface UserPlatform extends Plugin {
  boolean isLoggedIn();

  void bindLifecycle(LifecycleOwner owner);

  UserModels.UserInfo getUserInfo();

  UserModels.UserStatus getUserStatus();

  void updateStatus(UserModels.UserStatus status);

  boolean isVip();

  int getUserScore();

  void login(String entryPoint, String accounts, String currency);

  void observeUser(LifecycleOwner owner, Observer<? super UserModels.UserStatus> observer);

  @Override
  String getName();

  double getUserBalance();
}
