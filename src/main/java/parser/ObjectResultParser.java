package parser;

import app.model.recognition.ObjectResult;

/** Parses the plant, animal, ingredient and general (types 3, 4, 5, 13) recognition answer into a ObjectResult. */
public class ObjectResultParser extends JsonResultParser<ObjectResult> {
    public ObjectResultParser() {
        // Gives Gson the class to build.
        super(ObjectResult.class);
    }
}
