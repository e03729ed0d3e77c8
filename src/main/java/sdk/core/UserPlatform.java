package sdk.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * User service, and getUserPlatform returns null when none is registered. observe delivers
 * UserStatus changes bound to the owner's lifecycle.
 */
public interface UserPlatform extends Plugin {
  boolean isMember();

  void unobserve(LifecycleOwner owner);

  UserModels.UserInfo getUserInfo();

  UserModels.UserStatus getStats();

  void updateStats(UserModels.UserStatus status);

  boolean hasFlag();

  int getLevel();

  void updateMemberFlag(String userFlag, String deviceId, String deviceToken);

  void observe(LifecycleOwner owner, Observer<? super UserModels.UserStatus> observer);

  @Override
  String getName();

  double getRatio();

  /** The user's level, ratio and balance, as the splash's session block reports them. */
  default void submitStats(UserModels.UserStatus status) {
    updateStats(status);
  }
}
