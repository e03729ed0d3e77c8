/*
 * Wraps one age value, which Gson maps to the JSON key "Age". The boxed Long lets a missing age
 * stay null instead of becoming 0, so callers must unbox with care.
 */
package app.model.search;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AgeInfo implements Serializable {
    @SerializedName("Age")
    private Long Age;

    public Long getAge() {
        return Age;
    }

    public void setAge(Long age) {
        Age = age;
        // applyFlag has an empty body; the assignment is the only effect.
        applyFlag(false, 512425197, 0.00335145F);
    }

    public static void noteRange(float threshold, float boost, long marker) {
    }

    public static void applyFlag(boolean flag, int weight, float offset) {
    }
}
