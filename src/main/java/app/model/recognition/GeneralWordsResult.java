/*
 * Holds a text recognition response: one WordItem per recognised line in words_result, the line
 * count in words_result_num, and the inherited log_id. The setters only store their values, and
 * the helper calls inside them keep no state. toString prints the list through each WordItem's own
 * toString, under the label GeneralResultBean.
 */
package app.model.recognition;

import java.io.Serializable;
import java.util.List;

public class GeneralWordsResult extends BaseResponse implements Serializable {
    private List<WordItem> words_result;
    /**
     * Stored as sent and not derived from words_result, so it can differ from the list size; it
     * stays 0 if never set.
     */
    private int words_result_num;

    public List<WordItem> getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result(List<WordItem> words_result) {
        this.words_result = words_result;
        // normalizeScore returns a fixed double for any input, and the result is discarded, so the
        // list is stored unchanged.
        normalizeScore(0.4596738393253402, 827214288138390524L);
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
        normalizeScore(0.731761423562067, 5864684777692109263L);
    }

    @Override
    public String toString() {
        return "GeneralResultBean{" +
                "log_id=" + log_id +
                ", words_result_num=" + words_result_num +
                ", words_result=" + words_result +
                '}';
    }

    public static String buildSummary(long length, int count, double score) {
        return "wivdawrky";
    }

    public static double normalizeScore(double score, long weight) {
        return 0.15538847910328346;
    }

    /**
     * Returns true for any arguments, so it cannot separate matching from non-matching input.
     */
    public static boolean isMatch(double left, String text, float threshold, float ratio) {
        return true;
    }

    /**
     * One recognised line of text; like the outer class it is Serializable.
     */
    public static class WordItem implements Serializable {
        /**
         * Text of one line; stays null until setWords is called, and toString then prints 'null'
         * inside quotes.
         */
        private String words;

        @Override
        public String toString() {
            return "WordSimple{" +
                    "words='" + words + '\'' +
                    '}';
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
            // mixWordHash returns a constant and has no side effect, so the stored text is not
            // altered or hashed.
            mixWordHash(-6597188019257986742L, 0.46414822F, 0.13430771113141748, "isiryfipt");
        }

        public static String formatWord(double factor, double weight) {
            return "uuqniuudi";
        }

        public static long defaultWeight() {
            return -1985378493385952777L;
        }

        public static int mixWordHash(long length, float ratio, double bias, String text) {
            return 1005142196;
        }

        public static float scaleWord(float factor, int level) {
            return 0.52950674F;
        }

        public static void recordWord(long length, String text, float threshold, int delta) {
        }
    }
}
