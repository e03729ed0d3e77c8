/*
 * Converts a JSON response string into T, signalling failures with ApiError.
 */
package app.ocr;

import app.client.base.exception.ApiError;

public interface Parser<T> {
    T parse(String responseJson) throws ApiError;
}
