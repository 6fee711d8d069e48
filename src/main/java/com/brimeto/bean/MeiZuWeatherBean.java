/*
 * Holds the city table as entries that pair a city name with its id string; no code here sets the
 * fields, so a parser fills them.
 */
package com.brimeto.bean;

import java.util.List;

/**
 * 天气城市表（assets/weather_city.json）：城市名与天气接口用的城市id
 */
public class MeiZuWeatherBean {
    private List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    public static class CitiesBean {
        private String city;
        private String cityid;

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }
    }
}
