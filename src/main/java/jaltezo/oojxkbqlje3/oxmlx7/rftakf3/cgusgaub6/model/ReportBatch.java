/*
 * Wraps a list of ReportInfo records, each a plain bean of five string identifiers with getters
 * and setters. The getter creates the list lazily, so callers can add to it without a null check.
 * The batch and its records are Serializable, so they can be passed or stored as one unit.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportBatch implements Serializable {
    public List<ReportInfo> adList;

    /**
     * Returns the stored list and creates an empty ArrayList on first use. After setAdList(null),
     * the next call again installs a fresh empty list, so this getter never returns null.
     */
    public List<ReportInfo> getAdList() {
        if (adList == null) {
            adList = new ArrayList<>();
        }
        alwaysTrue(2369412781127800611L, 184046364, true, 809819983);
        return adList;
    }

    /**
     * Stores the caller's list reference as it is, without copying, so later changes made through
     * either reference are seen by both.
     */
    public void setAdList(List<ReportInfo> adList) {
        this.adList = adList;
    }

    public static void unusedHook(double d) {
    }

    public static boolean alwaysTrue(long l, int i, boolean z, int i2) {
        return true;
    }

    public static long constantLong(boolean z, double d, String s) {
        return -7848802284436373565L;
    }

    public static boolean falseFlag(boolean z) {
        return false;
    }

    public static class ReportInfo implements Serializable {
        private String actionId;
        private String className;
        private String code;
        private String taskId;
        private String adId;

        public String getActionId() {
            return actionId;
        }

        public String getAdId() {
            return adId;
        }

        public String getClassName() {
            return className;
        }

        public String getCode() {
            return code;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
            constantScore();
        }

        public void setAdId(String adId) {
            this.adId = adId;
            constantScore();
        }

        public void setClassName(String className) {
            this.className = className;
            constantScore();
        }

        public void setCode(String code) {
            this.code = code;
            constantScore();
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
            constantScore();
        }

        public static double constantScore() {
            return 0.6295453683373191;
        }
    }
}
