package app.json.bind;

import app.json.parser.ParseContext;

import java.lang.reflect.Type;

/**
 * Produces a value of the requested type from the parse context.
 */
public interface TypeDeserializer {
    <T> T deserialize(ParseContext parseContext, Type type, Object obj);
}
