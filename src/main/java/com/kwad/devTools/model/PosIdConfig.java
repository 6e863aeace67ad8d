package com.kwad.devTools.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The debug settings of one ad position: the material type, convert type or creative id to ask
 * for, and the material types the position allows.
 */
public class PosIdConfig {

    public long posId;
    public String posType;
    public int materialType;
    public String materialTypeName;
    public int convertType;
    public String convertTypeName;
    public long creativeId;
    public String creativeIdStr;
    public ArrayList<Integer> typeList = new ArrayList<>();

    public void parseJson(JSONObject json) throws JSONException {
        // posId is required: a missing or non-numeric posId throws, while the other fields fall
        // back to 0 or "".
        posId = json.getLong("posId");
        posType = json.optString("posType");
        materialType = json.optInt("materialType");
        materialTypeName = json.optString("materialTypeName");
        convertType = json.optInt("convertType");
        convertTypeName = json.optString("convertTypeName");
        creativeId = json.optLong("creativeId");
        creativeIdStr = json.optString("creativeIdStr");
        // Cleared first, so parsing into a used instance does not append to its old list.
        typeList.clear();
        // A missing typeList leaves the list empty; a non-integer element throws.
        JSONArray types = json.optJSONArray("typeList");
        for (int i = 0; types != null && i < types.length(); i++) {
            typeList.add(types.getInt(i));
        }
    }
}
