package request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.client.base.exception.OcrError;
import app.model.recognition.LocationListResult;
import parser.ResultParser;

/**
 * Parses the answer of the count detection service (results[] with name, score and location) into
 * a LocationListResult; an answer with error_code becomes an OcrError.
 */
public class RequestOptions implements ResultParser<LocationListResult> {
    @Override
    public LocationListResult parse(String json) throws OcrError {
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
        return new Gson().fromJson(object, LocationListResult.class);
    }
}
