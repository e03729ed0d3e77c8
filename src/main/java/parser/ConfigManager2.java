package parser;

import app.model.recognition.FruitResult;

/** Parses the ingredient (type 3) recognition answer into a FruitResult. */
public class ConfigManager2 extends JsonResultParser<FruitResult> {
    public ConfigManager2() {
        // Gives Gson the class to build.
        super(FruitResult.class);
    }
}
