package com.selrorio.godutch;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Whole app state, serialized to JSON via Gson by getJson().
 */
public class AppData {
    private String CURR_APP_DATA_NAME;
    private Map<String, GroupData> mapGroup;
    private float tlAcctListWidth;
    private float tlPayListWidth;

    public AppData(Map<String, GroupData> map, String str, float f, float f2) {
        this.tlPayListWidth = 0.0f;
        this.tlAcctListWidth = 0.0f;
        this.CURR_APP_DATA_NAME = "GoDutchData";
        // This synchronized map is replaced on the next line by the caller's map, so
        // synchronization depends on what the caller passes.
        this.mapGroup = Collections.synchronizedMap(new HashMap());
        this.mapGroup = map;
        this.CURR_APP_DATA_NAME = str;
        // Note the argument order: f is the pay-list width, f2 the account-list width.
        this.tlAcctListWidth = f2;
        this.tlPayListWidth = f;
    }

    public String getJson() {
        return new Gson().toJson(this);
    }

    public Map<String, GroupData> getMapGroup() {
        return this.mapGroup;
    }

    public void setMapGroup(Map<String, GroupData> map) {
        this.mapGroup = map;
    }

    public float getTlPayListWidth() {
        return this.tlPayListWidth;
    }

    public void setTlPayListWidth(float f) {
        this.tlPayListWidth = f;
    }

    public float getTlAcctListWidth() {
        return this.tlAcctListWidth;
    }

    public void setTlAcctListWidth(float f) {
        this.tlAcctListWidth = f;
    }

    public String getCURR_APP_DATA_NAME() {
        return this.CURR_APP_DATA_NAME;
    }

    public void setCURR_APP_DATA_NAME(String str) {
        this.CURR_APP_DATA_NAME = str;
    }

    /**
     * Returns a new sorted copy of the group keys; changes to it do not affect mapGroup.
     */
    public ArrayList<String> getLstGroup() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String str : this.mapGroup.keySet()) {
            arrayList.add(str);
        }
        Collections.sort(arrayList);
        return arrayList;
    }
}
