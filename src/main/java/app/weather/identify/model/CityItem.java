package app.weather.identify.model;

import java.io.Serializable;

/**
 * 城市列表的一项: 当前定位(type 1), 热门城市(type 2)或搜索结果(type 3)
 */
public class CityItem implements Serializable {
    private int type;
    private int viewType;
    private String cityName;
    /**
     * This class has no setter for locationId, so it stays 0 unless set some other way.
     */
    private int locationId;
    private String locationName;
    private String mLatitude;
    private String mLongitude;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * The coordinates are text and have setters but no getters in this class.
     */
    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }
}
