/*
 * Gson maps one JSON answer onto these fields through the @SerializedName keys, so any key the
 * answer does not send leaves its field null. The top-level strings hold single-value answers,
 * info holds one nested object of detail strings, and data holds a list of name and message pairs.
 * Every field is private with a getter and no setter, so values come only from deserialization.
 */
package com.brimeto.bean.classifications;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer shared by the online query tools (api.vvhan.com): each tool's answer fills the fields
 * its branch of AppToolsTotlaMainControlleres.LoadDatas reads.
 */
public class AToolsBaseBean {
    /**
     * This is a boxed Boolean, so it stays null when the key is absent. Unboxing it in a condition
     * such as if (getSuccess()) would then throw NullPointerException, so compare it with
     * Boolean.TRUE or check for null first.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("tel")
    private String tel;
    /**
     * The JSON key short is a Java keyword, so the field takes another name and the annotation
     * keeps the mapping.
     */
    @SerializedName("short")
    private String shortStr;
    /**
     * The annotation, not the field name, decides which key fills this field. Renaming the field
     * changes nothing, but changing the string breaks parsing.
     */
    @SerializedName("url")
    private String urlStr;
    @SerializedName("domain")
    private String domain;
    @SerializedName("name")
    private String name;
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("qemail")
    private String qemail;
    @SerializedName("qzone")
    private String qzone;
    @SerializedName("state")
    private String state;
    @SerializedName("ishan")
    private String ishan;
    @SerializedName("sort")
    private String sort;
    @SerializedName("download")
    private String download;
    @SerializedName("fileUrl")
    private String fileUrl;
    /**
     * This is a single nested object, and it is null when the answer has no info key, so check it
     * before calling any of its getters.
     */
    @SerializedName("info")
    private InfoDTO info;
    /**
     * A JSON array becomes this list, but an absent key gives null rather than an empty list, so
     * loops need a null check.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getTel() {
        return tel;
    }

    public String getShortStr() {
        return shortStr;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public String getDomain() {
        return domain;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getQemail() {
        return qemail;
    }

    public String getQzone() {
        return qzone;
    }

    public String getState() {
        return state;
    }

    public String getIshan() {
        return ishan;
    }

    public String getSort() {
        return sort;
    }

    public String getDownload() {
        return download;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Each tool fills only the keys it returns, so the getters for keys a given answer lacks
     * return null.
     */
    public static class InfoDTO {
        @SerializedName("operator")
        private String operator;
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;
        @SerializedName("local")
        private String local;
        @SerializedName("type")
        private String type;
        @SerializedName("yys")
        private String yys;
        @SerializedName("bz")
        private String bz;
        @SerializedName("name")
        private String name;
        @SerializedName("nature")
        private String nature;
        @SerializedName("icp")
        private String icp;
        @SerializedName("title")
        private String title;
        @SerializedName("time")
        private String time;
        @SerializedName("music_name")
        private String music_name;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("play_video")
        private String play_video;
        @SerializedName("backgroung")
        private String backgroung;

        public String getOperator() {
            return operator;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getLocal() {
            return local;
        }

        public String getType() {
            return type;
        }

        public String getYys() {
            return yys;
        }

        public String getBz() {
            return bz;
        }

        public String getName() {
            return name;
        }

        public String getNature() {
            return nature;
        }

        public String getIcp() {
            return icp;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getMusic_name() {
            return music_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPlay_video() {
            return play_video;
        }

        public String getBackgroung() {
            return backgroung;
        }
    }

    /**
     * One entry of the data array: a name with its message string.
     */
    public static class DataDTO {
        @SerializedName("name")
        private String name;
        @SerializedName("msg")
        private String msg;

        public String getName() {
            return name;
        }

        public String getMsg() {
            return msg;
        }
    }
}
