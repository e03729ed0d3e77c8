package http;

import app.model.recognition.GeneralWordsResult;
import parser.JsonResultParser;

/**
 * Reads the OCR service's general text answer (words_result lines and their count); an answer
 * with error_code becomes an OcrError.
 */
public class RequestParams extends JsonResultParser<GeneralWordsResult> {

    public RequestParams() {
        // The class handed up must be the same GeneralWordsResult named as the type argument.
        super(GeneralWordsResult.class);
    }
}
