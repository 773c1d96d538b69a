/*
 * Gson fills these fields by matching each field name to a JSON key, so renaming a field loses its
 * value. A key absent from the file leaves its field null, and the getters return the fields
 * unchanged.
 */
package com.selrorio.godutch.db;

/**
 * The app's version notes, read by MainActivity from assets/version.json.
 */
public class Version {

    String rm_ad_smmy;

    String appinfo;

    String devinfo;

    String lastest_version_code;

    String lastest_version_name;

    String update_ymd;

    public String getRm_ad_smmy() {
        return rm_ad_smmy;
    }

    public String getAppinfo() {
        return appinfo;
    }

    public String getDevinfo() {
        return devinfo;
    }

    public String getLastest_version_code() {
        return lastest_version_code;
    }

    public String getLastest_version_name() {
        return lastest_version_name;
    }

    public String getUpdate_ymd() {
        return update_ymd;
    }
}
