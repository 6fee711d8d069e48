/*
 * Gson fills this from the daily English answer: a success flag at the top and a nested data
 * object holding the en, zh and pic strings. Missing keys leave their fields null, so check data
 * before calling its getters.
 */
package com.brimeto.bean.classifications;

import com.google.gson.annotations.SerializedName;

/**
 * 每日一句励志英语: the sentence, its translation and its picture.
 */
public class AToolsEnglishBean {
    @SerializedName("success")
    private Boolean success;
    @SerializedName("data")
    private DataDTO data;

    public Boolean getSuccess() {
        return success;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("en")
        private String en;
        @SerializedName("zh")
        private String zh;
        @SerializedName("pic")
        private String pic;

        public String getEn() {
            return en;
        }

        public String getZh() {
            return zh;
        }

        public String getPic() {
            return pic;
        }
    }
}
