package sdk.core;

/**
 * The listener types of AdPlatform's calls. The ad service that registers as AdPlatform answers
 * through them.
 */
public final class AdResults {

  private AdResults() {
  }

  public interface AdShowCallback {
  }

  public static final class AdModels {

    private AdModels() {
    }

    public interface AdConfigParams {
    }

    public interface AdOptions {
    }

    public interface AdInfo {
    }

    public interface AdRecord {
    }

    public interface AdListener {
    }

    public interface AdError {
    }
  }
}
