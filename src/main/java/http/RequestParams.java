package http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.client.base.exception.OcrError;
import app.model.recognition.GeneralWordsResult;
import parser.ResultParser;

/**
 * Reads the OCR service's general text answer (words_result lines and their count); an answer
 * with error_code becomes an OcrError.
 */
public class RequestParams implements ResultParser<GeneralWordsResult> {

    @Override
    public GeneralWordsResult parse(String json) throws OcrError {
        JsonObject object;
        try {
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            if (!element.isJsonObject()) {
                throw new OcrError(-1, "bad answer: " + json);
            }
            object = element.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new OcrError(-1, "bad answer: " + json);
        }
        if (object.has("error_code")) {
            String msg = object.has("error_msg") ? object.get("error_msg").getAsString() : "";
            throw new OcrError(object.get("error_code").getAsInt(), msg);
        }
        return new Gson().fromJson(object, GeneralWordsResult.class);
    }
}
