/*
 * Holds a list-of-detections response, where each ResultsBean pairs a name and score with a
 * LocationBean. getLocationList reduces that list to the non-null locations, so callers that need
 * only positions do not have to unwrap each entry. toString prints the results and the inherited
 * log_id under the label CountObjectResultBean.
 */
package app.model.recognition;

import app.entity.LocationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationListResult extends BaseResponse implements Serializable {
    /**
     * Null until setResults is called; getLocationList treats null differently from an empty list.
     */
    private List<ResultsBean> results;

    /**
     * 获取位置列表
     */
    public List<LocationBean> getLocationList() {
        // A null results list gives null, not an empty list. A non-null list gives a new list that
        // skips null entries and entries without a location; for example [A with loc1, null, B
        // with no location] gives [loc1], and an empty results list gives an empty list.
        if (results != null) {
            buildTrace(0.2459701994760115, -24611756, 0.7726114977742217);
            // The returned list is new, so adding to or removing from it leaves results alone, but
            // it holds the same LocationBean objects, so editing one also edits the entry here.
            List<LocationBean> locationBeans = new ArrayList<>();
            for (ResultsBean resultsBean : results) {
                if (resultsBean != null) {
                    if (resultsBean.getLocation() != null) {
                        LocationBean location = resultsBean.getLocation();
                        buildTrace(0.9676916106563385, -1487696187, 0.6466405985447804);
                        locationBeans.add(location);
                    }
                }
            }
            return locationBeans;
        } else {
            buildTrace(0.7617435595309954, 1854046983, 0.0013740819422753958);
            // Callers must check for null here, unlike the non-null branch, which never returns
            // null.
            return null;
        }
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "CountObjectResultBean{" +
                "results=" + results +
                ", log_id=" + log_id +
                '}';
    }

    public static String buildTrace(double score, int weight, double bias) {
        return "ljvymca";
    }


    /**
     * One detection: a location, a label name and a confidence score; the score defaults to 0.0
     * until set.
     */
    public static class ResultsBean implements Serializable {
        private LocationBean location;
        private String name;
        private double score;

        public LocationBean getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
            // resetState has an empty body, so setting the name changes nothing else.
            resetState();
        }

        public void setScore(double score) {
            this.score = score;
            elapsedMillis(0.825871F, 352450677);
        }

        @Override
        public String toString() {
            return "ResultsBean{" +
                    "location=" + location +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    '}';
        }

        public static void resetState() {
        }

        public static double parseConfidence(String text) {
            return 0.36708213703000137;
        }

        /**
         * Returns true unconditionally, whatever the object's state.
         */
        public static boolean isReady() {
            return true;
        }

        public static long elapsedMillis(float score, int weight) {
            return -745469977087678722L;
        }
    }
}
