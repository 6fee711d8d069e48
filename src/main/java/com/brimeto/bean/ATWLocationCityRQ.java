/*
 * Gson fills this from the geocoder's JSON answer through the @SerializedName keys, nesting
 * result, then addressComponent, then city. Any level missing from the answer stays null, so a
 * caller reading the city must check each getter in turn.
 */
package com.brimeto.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the reverse geocoder (api.map.baidu.com geocoder): the address of a location.
 */
public class ATWLocationCityRQ {
    @SerializedName("result")
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        @SerializedName("addressComponent")
        private AddressComponentDTO addressComponent;

        public AddressComponentDTO getAddressComponent() {
            return addressComponent;
        }
    }

    public static class AddressComponentDTO {
        @SerializedName("city")
        private String city;

        public String getCity() {
            return city;
        }
    }
}
