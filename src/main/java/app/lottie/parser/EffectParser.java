/*
 * Reads Lottie effect data: parseEffects walks an already opened object, enters its "ef" array and
 * hands each element to parseEffect. parseEffect builds an Effect through ValueParser only for a
 * "ty" of 0. All other keys are skipped.
 */
package app.lottie.parser;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import composition.Composition;
import effect.Effect;

public class EffectParser {

    private static final JsonReader.Options EF_NAME = JsonReader.Options.of("ef");
    private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("ty", "v");

    /**
     * The caller must already have begun the enclosing object, because members are read with
     * hasNext and selectName and no beginObject or endObject happens here. The result is null when
     * there is no "ef" key or no element qualifies.
     */
    @Nullable
    public static Effect parseEffects(JsonReader reader, Composition composition)
            throws IOException {
        Effect parsedEffect = null;
        while (reader.hasNext()) {
            switch (reader.selectName(EF_NAME)) {
                case 0:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Effect effect = parseEffect(reader, composition);
                        // A later match overwrites an earlier one, and the null check keeps a
                        // match when a later element is rejected. For element types 0, 5, 0 the
                        // result comes from the third element.
                        if (effect != null) {
                            parsedEffect = effect;
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return parsedEffect;
    }

    @Nullable
    private static Effect parseEffect(JsonReader reader, Composition composition)
            throws IOException {
        Effect parsedEffect = null;
        reader.beginObject();
        // Only a value that follows a type of 0 is parsed.
        boolean typeMatches = false;
        while (reader.hasNext()) {
            switch (reader.selectName(VALUE_NAMES)) {
                case 0:
                    // Each "ty" resets the flag, so only the latest type counts for a following
                    // "v", but an Effect already built is kept.
                    typeMatches = reader.nextInt() == 0;
                    break;
                case 1:
                    if (typeMatches) {
                        parsedEffect = new Effect(
                                ValueParser.parseValue(reader, composition));
                    } else {
                        reader.skipValue();
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return parsedEffect;
    }
}
