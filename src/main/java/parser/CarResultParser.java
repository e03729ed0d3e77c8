package parser;

import app.model.recognition.CarResult;

/** Parses the car (type 6) recognition answer into a CarResult. */
public class CarResultParser extends JsonResultParser<CarResult> {
    public CarResultParser() {
        // Gives Gson the class to build.
        super(CarResult.class);
    }
}
