package request;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.base.exception.OcrError;
import app.module.identify.model.result.IdCardResult;
import parser.ResultParser;

/**
 * Reads the OCR service's ID-card answer (the side asked for: "front" or "back"): the fields
 * under words_result, each {"words": text}, keyed by their printed labels.
 */
public class IdCardRequest implements ResultParser<IdCardResult> {

    private final String side;

    public IdCardRequest(String side) {
        this.side = side;
    }

    @Override
    public IdCardResult parse(String json) throws OcrError {
        try {
            JSONObject object = new JSONObject(json);
            // An error_code fails the call, whatever else the answer holds.
            if (object.has("error_code")) {
                throw new OcrError(object.optInt("error_code"), object.optString("error_msg"));
            }
            IdCardResult result = new IdCardResult();
            // With no words_result, the result keeps null fields and only the count is set.
            JSONObject words = object.optJSONObject("words_result");
            if (words != null) {
                // The keys are the card's printed Chinese labels: name, gender, ethnicity, birth,
                // address and ID number.
                result.setName(words(words, "姓名"));
                result.setGender(words(words, "性别"));
                result.setEthnic(words(words, "民族"));
                result.setBirthday(words(words, "出生"));
                result.setAddress(words(words, "住址"));
                result.setIdNumber(words(words, "公民身份号码"));
            }
            // 0 when the count is missing.
            result.setWordsResultNumber(object.optInt("words_result_num"));
            return result;
        } catch (JSONException e) {
            // Text that isn't JSON becomes OcrError -1 carrying the raw answer.
            throw new OcrError(-1, "bad answer: " + json);
        }
    }

    private static String words(JSONObject words, String key) {
        // A missing label gives null; a label without "words" gives "".
        JSONObject field = words.optJSONObject(key);
        return field == null ? null : field.optString("words");
    }
}
