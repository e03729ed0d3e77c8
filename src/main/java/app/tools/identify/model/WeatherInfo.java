package app.tools.identify.model;

import java.io.Serializable;
import java.util.Map;

import app.model3.WeatherItem;

/**
 * 天气查询结果: 地点, 当前天气与各项生活指数, 以及体感温度
 */
public class WeatherInfo implements Serializable {
    /**
     * Every field starts null and nothing in this class sets one, so callers check each level
     * before going deeper.
     */
    private String locationId;
    private String locationName;
    private Result result;
    private WeatherFacts weatherFacts;

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public Result getResult() {
        return result;
    }

    public WeatherFacts getWeatherFacts() {
        return weatherFacts;
    }

    /**
     * Every nested class is Serializable as well, since serializing the whole object fails on the
     * first member that is not.
     */
    public static class Result implements Serializable {
        private String city;
        private String temperature;
        private String air_press;
        private String humidity;
        /**
         * Serializing it also needs each WeatherItem value to be Serializable.
         */
        private Map<String, WeatherItem> index;

        public String getCity() {
            return city;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getAir_press() {
            return air_press;
        }

        public String getHumidity() {
            return humidity;
        }

        public Map<String, WeatherItem> getIndex() {
            return index;
        }
    }

    public static class WeatherFacts implements Serializable {
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data implements Serializable {
        private Condition condition;

        public Condition getCondition() {
            return condition;
        }
    }

    public static class Condition implements Serializable {
        /**
         * Reached through getWeatherFacts().getData().getCondition(), where any level may be null.
         */
        private String realFeel;

        public String getRealFeel() {
            return realFeel;
        }
    }
}
