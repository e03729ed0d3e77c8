package parser;

import app.client.base.exception.OcrError;

/**
 * Turns the text answer of an image recognition service into a result object. An answer that
 * carries error_code becomes an OcrError with that code and error_msg.
 */
public interface ResultParser<T> {
    /**
     * The parsers shown turn null input into OcrError, not NullPointerException.
     */
    T parse(String json) throws OcrError;
}
