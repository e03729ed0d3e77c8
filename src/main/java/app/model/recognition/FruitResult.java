/*
 * Holds a fruit recognition response: the candidate ResultItem list and result_num, plus the
 * inherited log_id. The two setters are independent, so nothing checks result_num against
 * result.size(), and each keeps its default (null or 0) when it is not set.
 */
package app.model.recognition;


import java.io.Serializable;
import java.util.List;

public class FruitResult extends BaseResponse implements Serializable {

    private List<ResultItem> result;

    private int result_num;

    public List<ResultItem> getResult() {
        return result;
    }

    public int getResult_num() {
        return result_num;
    }

    public void setResult(List<ResultItem> result) {
        this.result = result;
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
    }

    @Override public String toString() {
        return "FruitResultBean{" +
            "log_id=" + log_id +
            ", result_num=" + result_num +
            ", result=" + result +
            '}';
    }

    /**
     * Returns the same float for any arguments, so it does not depend on the inputs.
     */
    public static float measureSpan(float left, long value, String text) {
        return 0.3509603F;
    }

    public static String formatCaption(long length, double factor, boolean toggle) {
        return "kif";
    }
}
