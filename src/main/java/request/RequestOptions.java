package request;

import app.model.recognition.LocationListResult;
import parser.JsonResultParser;

/**
 * Parses the answer of the count detection service (results[] with name, score and location) into
 * a LocationListResult; an answer with error_code becomes an OcrError.
 */
public class RequestOptions extends JsonResultParser<LocationListResult> {

    public RequestOptions() {
        // All parsing is in JsonResultParser; this only fixes the type.
        super(LocationListResult.class);
    }
}
