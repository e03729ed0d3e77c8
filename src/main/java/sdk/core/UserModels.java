package sdk.core;

/** What UserPlatform holds about the signed-in user. */
public final class UserModels {

  /**
   * Holder of the user model classes only; it is never instantiated.
   */
  private UserModels() {
  }

  /** The user's account fields, copied from the user the app holds. */
  public static class UserInfo {
    public int alipayBound;
    public String userId;
    public String avatarUrl;
    public String idCard;
    public boolean newMember;
    public String mobile;
    public String userName;
    public String nickname;
    public String shareCode;
    public String createTime;
    public int wechatBound;

    /** A user the server has given an id to. */
    public boolean isMember() {
      // A null or empty id both count as not a member.
      return userId != null && !userId.isEmpty();
    }
  }

  /** The user's level, ratio and balance, as the server's "ext" block sends them. */
  public static class UserStatus {
    public int level;
    public double ratio;
    public double balance;
    /** The coin balance, and its value in yuan as shown. */
    public int coins;
    public String approxYuan;
  }
}
