package com.brimeto.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the weather service (aider.meizu.com listWeather): one entry per city asked for.
 */
public class ATWCityDetailsBeanRp {
    /**
     * Gson leaves this null when the answer has no "value" key, so check it before iterating.
     */
    @SerializedName("value")
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public static class ValueDTO {
        @SerializedName("city")
        private String city;
        /**
         * Null for a city entry that carries no realtime block; check it before reading weather or
         * wind.
         */
        @SerializedName("realtime")
        private RealtimeDTO realtime;

        public String getCity() {
            return city;
        }

        public RealtimeDTO getRealtime() {
            return realtime;
        }
    }

    /**
     * The weather now: its name, the felt temperature, wind direction and wind strength.
     */
    public static class RealtimeDTO {
        @SerializedName("weather")
        private String weather;
        /**
         * The JSON key is spelled sendibleTemp, and the annotation must keep that spelling or the
         * field stays null.
         */
        @SerializedName("sendibleTemp")
        private String sendibleTemp;
        @SerializedName("wD")
        private String wD;
        @SerializedName("wS")
        private String wS;

        public String getWeather() {
            return weather;
        }

        public String getSendibleTemp() {
            return sendibleTemp;
        }

        public String getwD() {
            return wD;
        }

        public String getwS() {
            return wS;
        }
    }
}
