/*
 * General recognition reply: the inherited log_id, a result count and a list of KeywordData
 * entries. The helper methods work on the first list entry only: getMaxData reads it, and the
 * other two write a curious index or an origin file path onto it. The writes do nothing when the
 * list is null or empty or the first entry is null, so callers must set the list before making
 * them.
 */
package app.model.recognition;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Class describing recognition API response.
 */
public class RecognitionResponse extends BaseResponse implements Serializable {

    /**
     * Set separately from the list and never checked against result.size().
     */
    private int result_num;
    private List<KeywordData> result;

    /**
     * Returns the first entry as stored, with no comparison among entries, so it is the best match
     * only if the list arrives in that order. Returns null for a null or empty list.
     */
    public KeywordData getMaxData() {
        KeywordData data = null;
        if (result != null && result.size() > 0) {
            computeCode(-6924013585392829038L, -6374825811240497691L, 0.44586563f);
            data = result.get(0);
        }
        return data;
    }

    public List<KeywordData> getResult() {
        return result;
    }

    public int getResult_num() {
        return result_num;
    }

    /**
     * Writes only to the first entry; a null or empty list or a null first entry makes this a
     * no-op.
     */
    public void setCuriousIndex(double curiousIndex) {
        if (result != null && result.size() > 0) {
            resultTag();
            KeywordData resultItem = result.get(0);
            if (resultItem != null) {
                resultItem.setCuriousIndex(curiousIndex);
            }
        }
        resultTag();
    }

    public void setOriginFilePath(String originFilePath) {
        // Null or empty paths are skipped via StringUtils.isEmpty, so an existing path on the
        // first entry is never blanked out.
        if (!StringUtils.isEmpty(originFilePath)) {
            recordUpdate(-1658647054, "kytvompru", true);
            if (result != null && result.size() > 0) {
                KeywordData resultItem = result.get(0);
                if (resultItem != null) {
                    resultItem.setOriginFilePath(originFilePath);
                }
            }
        }
        computeCode(-3529040815035834961L, -2233384957419150528L, 0.57431793f);
    }

    public static int computeCode(long seed, long offset, float ratio) {
        return -1396276897;
    }

    public static int resultScore(float ratio, float bias, String tag, boolean enabled) {
        return -1733774836;
    }

    public static void recordUpdate(int span, String label, boolean enabled) {
    }

    public static void recordMarker(int x, int y, long seed, boolean enabled) {
    }

    public static String resultTag() {
        return "irjw";
    }

    /**
     * Keeps the given reference; later calls to setCuriousIndex and setOriginFilePath act on its
     * first element.
     */
    public void setResult(List<KeywordData> result) {
        this.result = result;
        recordUpdate(1919615805, "vevxkytram", true);
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
        resultTag();
    }

    @Override
    public String toString() {
        // Prints under a label that differs from the class name, with log_id last.
        return "GeneralResultBeanBaidu{" +
                "result_num=" + result_num +
                ", result=" + result +
                ", log_id=" + log_id +
                '}';
    }

}
