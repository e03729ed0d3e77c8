package app.reward.model.install;

import java.util.List;

/**
 * The apps the user downloaded and has not installed (GetThreeDayNoInstallList's model), and the
 * seconds after which the install reminder comes back. Read from JSON by field name.
 */
public class AwakenInstallList {
    /**
     * Seconds, not milliseconds. This is 0 when the JSON lacks it, and list is null when absent.
     */
    public int awakenSeconds;
    public List<AppInstallRecord> list;
}
