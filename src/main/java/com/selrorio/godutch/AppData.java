/*
 * Holds the app's saved state: a map from group name to GroupData, the current data name and two
 * saved table widths. getJson turns the whole object into JSON with Gson, and getLstGroup gives
 * the group names in sorted order.
 */
package com.selrorio.godutch;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class AppData {
    private String CURR_APP_DATA_NAME;
    private Map<String, GroupData> mapGroup;
    private float tlAcctListWidth;
    private float tlPayListWidth;

    public AppData(Map<String, GroupData> mapGroup, String appDataName, float tlPayListWidth, float tlAcctListWidth) {
        // The caller's map is kept as it is, so synchronization depends on what the caller passes.
        this.mapGroup = mapGroup;
        this.CURR_APP_DATA_NAME = appDataName;
        this.tlAcctListWidth = tlAcctListWidth;
        this.tlPayListWidth = tlPayListWidth;
    }

    /**
     * Gson reads the object's fields by reflection, so every field, the whole group map included,
     * ends up in the JSON.
     */
    public String getJson() {
        return new Gson().toJson(this);
    }

    public Map<String, GroupData> getMapGroup() {
        return this.mapGroup;
    }

    public void setMapGroup(Map<String, GroupData> mapGroup) {
        this.mapGroup = mapGroup;
    }

    public float getTlPayListWidth() {
        return this.tlPayListWidth;
    }

    public void setTlPayListWidth(float tlPayListWidth) {
        this.tlPayListWidth = tlPayListWidth;
    }

    public float getTlAcctListWidth() {
        return this.tlAcctListWidth;
    }

    public void setTlAcctListWidth(float tlAcctListWidth) {
        this.tlAcctListWidth = tlAcctListWidth;
    }

    public String getCURR_APP_DATA_NAME() {
        return this.CURR_APP_DATA_NAME;
    }

    public void setCURR_APP_DATA_NAME(String appDataName) {
        this.CURR_APP_DATA_NAME = appDataName;
    }

    /**
     * Copies the keys into a new list, so sorting it leaves the map untouched; names sort in
     * String natural order, e.g. "b", "a", "C" becomes "C", "a", "b". A null mapGroup throws here.
     */
    public ArrayList<String> getLstGroup() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String groupName : this.mapGroup.keySet()) {
            arrayList.add(groupName);
        }
        Collections.sort(arrayList);
        return arrayList;
    }
}
