package parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.client.base.exception.OcrError;

/** Parses a recognition answer into the given result class with Gson, errors into OcrError. */
public abstract class JsonResultParser<T> implements ResultParser<T> {
    /**
     * Kept because generic T is erased at run time and Gson needs the real class.
     */
    private final Class<T> type;

    protected JsonResultParser(Class<T> type) {
        this.type = type;
    }

    @Override
    public T parse(String json) throws OcrError {
        JsonObject object;
        try {
            // Null and any answer that is not a JSON object end in the bad-answer OcrError.
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            if (!element.isJsonObject()) {
                throw new OcrError(-1, "bad answer: " + json);
            }
            object = element.getAsJsonObject();
        } catch (RuntimeException e) {
            // Gson's syntax errors are runtime exceptions; they become the same OcrError.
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
        return new Gson().fromJson(object, type);
    }
}
