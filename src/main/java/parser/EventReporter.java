package parser;

import app.model.recognition.PlantAndFruitResult;

/** Parses the plant and animal (types 4, 5) recognition answer into a PlantAndFruitResult. */
public class EventReporter extends JsonResultParser<PlantAndFruitResult> {
    public EventReporter() {
        // Gives Gson the class to build.
        super(PlantAndFruitResult.class);
    }
}
