package params;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.client.base.exception.OcrError;
import app.model.recognition.RecognitionResponse;
import parser.ResultParser;

/**
 * Reads the answer of the general recognition service (type 13: a list of keywords with score,
 * root and baike_info) into a RecognitionResponse; an answer carrying error_code becomes an
 * OcrError.
 */
public class IdentifyParams implements ResultParser<RecognitionResponse> {

    @Override
    public RecognitionResponse parse(String json) throws OcrError {
        JsonObject object;
        try {
            // Null and any answer that is not a JSON object end in the bad-answer OcrError.
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            if (!element.isJsonObject()) {
                throw new OcrError(-1, "bad answer: " + json);
            }
            object = element.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new OcrError(-1, "bad answer: " + json);
        }
        // error_code wins even when result fields are present; a missing error_msg gives an empty
        // message.
        if (object.has("error_code")) {
            int code = object.get("error_code").getAsInt();
            String msg = object.has("error_msg") ? object.get("error_msg").getAsString() : "";
            throw new OcrError(code, msg);
        }
        // Fields the answer lacks keep their Java defaults.
        return new Gson().fromJson(object, RecognitionResponse.class);
    }
}
