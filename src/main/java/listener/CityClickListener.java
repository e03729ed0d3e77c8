package listener;

import app.weather.identify.model.CityItem;

/**
 * 城市列表中一项被点击
 */
public interface CityClickListener {
    /**
     * Receives the tapped item itself, not its position in the list.
     */
    void onCityClicked(CityItem cityItem);
}
