package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The back-end stand-in's weather endpoints: the weather of a place
 * (weather-forecast-contoller/index2), the list of the most asked-for cities
 * (weather-forecast-contoller/hot-topic-city) and the city search (lucky-draw/fuzzy-query).
 * The server knows a fixed set of cities with their coordinates; a place is found by its id, its
 * name or, failing those, as the known city nearest to the GPS point sent. The weather is worked
 * out from the city's latitude, height and the day of the year, so it changes with place and
 * season (air pressure as "1013 hPa", humidity as "65%", as the weather views read them); every
 * weather query counts towards the city's place in the hot list.
 * Answers use the app's envelope: {"status":0,"model":{...}}; a refusal has a non-zero status
 * and a "msg".
 */
final class ToolsEndpoints {

    /** A city the weather service knows. */
    static final class City {
        final String id;
        final String name;
        final double lat;
        final double lng;
        final int height;
        int queries;

        City(String id, String name, double lat, double lng, int height) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            this.height = height;
        }
    }

    private static final Map<String, City> CITIES = new LinkedHashMap<>();

    static {
        city("101010100", "北京", 39.90, 116.40, 44);
        city("101020100", "上海", 31.23, 121.47, 4);
        city("101280101", "广州", 23.13, 113.26, 21);
        city("101280601", "深圳", 22.54, 114.06, 10);
        city("101210101", "杭州", 30.27, 120.15, 17);
        city("101270101", "成都", 30.57, 104.07, 500);
        city("101200101", "武汉", 30.59, 114.31, 23);
        city("101110101", "西安", 34.34, 108.94, 405);
        city("101190101", "南京", 32.06, 118.80, 9);
        city("101040100", "重庆", 29.56, 106.55, 244);
        city("101140101", "拉萨", 29.65, 91.17, 3650);
        city("101050101", "哈尔滨", 45.80, 126.53, 150);
        city("101310101", "海口", 20.04, 110.20, 14);
        city("101130101", "乌鲁木齐", 43.83, 87.62, 800);
    }

    private ToolsEndpoints() {
    }

    private static void city(String id, String name, double lat, double lng, int height) {
        CITIES.put(id, new City(id, name, lat, lng, height));
    }

    static void install(BackendServer server) {
        server.add("weather-forecast-contoller/index2", ToolsEndpoints::weather);
        server.add("weather-forecast-contoller/hot-topic-city", ToolsEndpoints::hotCities);
        server.add("lucky-draw/fuzzy-query", ToolsEndpoints::search);
    }

    /** The request's fields: a JSON body, else the query string or a form body. */
    private static JSONObject params(BackendServer.Request request) throws Exception {
        String body = request.body == null ? "" : request.body.trim();
        JSONObject params = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
        for (Map.Entry<String, String> entry : request.query.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        if (!body.startsWith("{")) {
            for (Map.Entry<String, String> entry : BackendServer.parseQuery(body).entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    private static String ok(Object model) throws Exception {
        return new JSONObject().put("status", 0).put("model", model).toString();
    }

    private static String refuse(int status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("msg", msg).toString();
    }

    private static JSONObject cityJson(City city) throws Exception {
        return new JSONObject().put("locationId", city.id).put("locationName", city.name)
                .put("cityName", city.name)
                .put("lat", String.valueOf(city.lat)).put("lng", String.valueOf(city.lng));
    }

    // ---- weather ----

    private static synchronized String weather(BackendServer.Request request) throws Exception {
        JSONObject params = params(request);
        City city = CITIES.get(params.optString("locationId"));
        if (city == null) {
            city = byName(params.optString("locationName"));
        }
        if (city == null) {
            city = byName(params.optString("addressInput.area"));
        }
        if (city == null) {
            double lat = parse(params.optString("gpsInput.lat"));
            double lng = parse(params.optString("gpsInput.lng"));
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                city = nearest(lat, lng);
            }
        }
        if (city == null) {
            return refuse(1, "未知的地点");
        }
        city.queries++;
        return ok(forecast(city, LocalDate.now(ZoneId.of("Asia/Shanghai"))));
    }

    /** The weather of a city on a day: warmer towards the equator, in summer, and lower down. */
    static JSONObject forecast(City city, LocalDate day) throws Exception {
        double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0);
        double swing = 4 + city.lat * 0.35;
        int temperature = (int) Math.round(28 - 0.45 * (city.lat - 20) + swing * season - city.height * 0.0065);
        int humidity = (int) Math.round(Math.max(15, Math.min(95, 85 - (city.lat - 20) * 1.2 + 10 * season
                - city.height * 0.008)));
        int pressure = (int) Math.round(1013.25 * Math.pow(1 - 2.25577e-5 * city.height, 5.25588));
        int realFeel = temperature + (temperature >= 20 ? (humidity - 50) / 10 : -(humidity - 50) / 20);

        JSONObject index = new JSONObject();
        index.put("dressing", item("dressing", "穿衣", dressing(temperature)));
        index.put("sport", item("sport", "运动", temperature >= 35 || temperature <= -10 ? "不宜户外运动" : "适宜户外运动"));
        index.put("cold", item("cold", "感冒", Math.abs(realFeel - temperature) >= 3 || temperature < 5 ? "较易发" : "少发"));
        index.put("carwash", item("carwash", "洗车", humidity >= 80 ? "不宜" : "适宜"));

        JSONObject result = new JSONObject()
                .put("city", city.name)
                .put("temperature", String.valueOf(temperature))
                .put("air_press", pressure + " hPa")
                .put("humidity", humidity + "%")
                .put("index", index);
        JSONObject condition = new JSONObject().put("realFeel", String.valueOf(realFeel))
                .put("temp", String.valueOf(temperature)).put("humidity", String.valueOf(humidity));
        return new JSONObject()
                .put("locationId", city.id)
                .put("locationName", city.name)
                .put("result", result)
                .put("weatherFacts", new JSONObject().put("data", new JSONObject().put("condition", condition)));
    }

    private static JSONObject item(String key, String title, String desc) throws Exception {
        return new JSONObject().put("key", key).put("title", title).put("desc", desc);
    }

    private static String dressing(int temperature) {
        if (temperature >= 28) {
            return "炎热, 宜短衣短裤";
        } else if (temperature >= 20) {
            return "舒适, 宜单衣";
        } else if (temperature >= 10) {
            return "较凉, 宜外套";
        } else if (temperature >= 0) {
            return "冷, 宜棉衣";
        }
        return "寒冷, 宜羽绒服";
    }

    // ---- cities ----

    private static synchronized String hotCities(BackendServer.Request request) throws Exception {
        List<City> cities = new ArrayList<>(CITIES.values());
        // Most asked-for first; the list order breaks ties
        cities.sort((a, b) -> Integer.compare(b.queries, a.queries));
        JSONArray list = new JSONArray();
        for (City city : cities) {
            list.put(cityJson(city));
        }
        return ok(new JSONObject().put("result", list));
    }

    private static synchronized String search(BackendServer.Request request) throws Exception {
        String keyword = params(request).optString("locationname").trim();
        if (keyword.isEmpty()) {
            return refuse(1, "请输入城市名");
        }
        JSONArray list = new JSONArray();
        for (City city : CITIES.values()) {
            if (city.name.contains(keyword) || keyword.contains(city.name)) {
                list.put(cityJson(city));
            }
        }
        return ok(new JSONObject().put("result", list));
    }

    private static City byName(String name) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        for (City city : CITIES.values()) {
            if (name.contains(city.name)) {
                return city;
            }
        }
        return null;
    }

    private static City nearest(double lat, double lng) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City city : CITIES.values()) {
            double dLat = Math.toRadians(city.lat - lat);
            double dLng = Math.toRadians(city.lng - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(city.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            double distance = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
