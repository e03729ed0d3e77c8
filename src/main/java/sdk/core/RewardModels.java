package sdk.core;

/** The slot and reward descriptions that AdPlatform's calls take. */
public final class RewardModels {

  private RewardModels() {
  }

  /**
   * Marker interfaces without methods; callers pass their own implementations.
   */
  public interface DialogConfig {
  }

  public interface RewardInfo {
  }
}
