/*
 * Response whose model carries five integer scheduling values: times, due, interval, slide and
 * turn. NormalModel is an inner class, so a model belongs to a CardScheduleResponse and is created
 * with response.new NormalModel(). getModel returns null until setModel is called.
 */
package sdk.ads.core.network.bean;

import org.json.JSONObject;

public class CardScheduleResponse extends BaseResponse {

    private NormalModel model;

    public NormalModel getModel() {
        return model;
    }

    public void setModel(NormalModel model) {
        this.model = model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    public static double computeIntervalScore(float ratio, int status) {
        return 0.6797880171698327;
    }

    public class NormalModel {
        /**
         * All five values default to 0 and have no range checks. This class does not fix their
         * units.
         */
        private int times;
        private int due;
        private int interval;
        private int slide;
        private int turn;

        public int getDue() {
            return due;
        }

        public int getInterval() {
            return interval;
        }

        public int getSlide() {
            return slide;
        }

        public int getTimes() {
            return times;
        }

        public int getTurn() {
            return turn;
        }

        public void setDue(int due) {
            this.due = due;
            computeScheduleDelay(231529853, 0.55635434F, true, -5284919424560130142L);
        }

        public void setInterval(int interval) {
            this.interval = interval;
            computeScheduleDelay(88926441, 0.9742408F, true, 2062172398922991981L);
        }

        public void setSlide(int slide) {
            this.slide = slide;
            computeScheduleDelay(-1155849762, 0.1850878F, false, 1086635999998005581L);
        }

        public void setTimes(int times) {
            this.times = times;
            computeScheduleDelay(432761939, 0.8915909F, true, -4960349248257248898L);
        }

        public void setTurn(int turn) {
            this.turn = turn;
            computeScheduleDelay(-447368273, 0.7572537F, false, -4133354810792713015L);
        }

        public static long computeScheduleDelay(int interval, float times, boolean due, long turn) {
            return 3501077904240304347L;
        }
    }

}
