/*
 * Builds an instance of the requested Type from fastjson's DefaultJSONParser.
 */
package app.json.bind;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public interface TypeDeserializer {
    <T> T deserialize(DefaultJSONParser parseContext, Type type, Object obj);
}
