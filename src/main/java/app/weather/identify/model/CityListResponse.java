package app.weather.identify.model;

import java.io.Serializable;
import java.util.List;

import app.weather.identify.model.CityItem;

/**
 * 城市列表(热门城市或搜索结果)
 */
public class CityListResponse implements Serializable {
    private List<CityItem> result;

    /**
     * Null while the list was never filled; check before iterating.
     */
    public List<CityItem> getResult() {
        return result;
    }
}
