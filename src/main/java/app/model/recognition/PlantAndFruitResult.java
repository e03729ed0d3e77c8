/*
 * Recognition reply for plant and fruit results: the inherited log_id plus a list of ResultItem
 * entries. setResult keeps the given list reference and getResult hands the same reference back,
 * so a null list stays null. The static helpers return constants or do nothing.
 */
package app.model.recognition;


import java.io.Serializable;
import java.util.List;

public class PlantAndFruitResult extends BaseResponse implements Serializable {

    private List<ResultItem> result;

    public List<ResultItem> getResult() {
        return result;
    }

    public void setResult(List<ResultItem> result) {
        this.result = result;
        notifyResultSet(0.82740766f, 0.12109959f, 0.35244846f, 0.37370202577278167);
    }

    public static float confidenceFactor(double scale, boolean enable) {
        return 0.10387695f;
    }

    public static long pickTimestamp(float x) {
        return 1298084202632847001L;
    }

    public static long nextSessionId(boolean flag) {
        return 4027895083468356153L;
    }

    public static double baseScore() {
        return 0.31483701419883336;
    }

    public static void notifyResultSet(float conf, float jitter, float weight, double base) {
    }

    @Override
    public String toString() {
        // Reads log_id straight from the public field in BaseResponse and prints under the label
        // PlantAndFruitResultBean.
        return "PlantAndFruitResultBean{" +
                "log_id=" + log_id +
                ", result=" + result +
                '}';
    }
}
