/*
 * Turns each position config into a JSON object with the keys parseJson reads, one array entry per
 * config in list order.
 */
package com.kwad.devTools.util;

import com.kwad.devTools.model.PosIdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Writes position configs as the JSON array that PosIdConfig.parseJson reads back.
 */
public class ConfigEncoder {

    public static JSONArray encode(List<PosIdConfig> configs) {
        JSONArray array = new JSONArray();
        for (PosIdConfig config : configs) {
            try {
                // A null text field is dropped from the object by put and read back by optString
                // as "", so a null posType comes back as an empty string.
                array.put(new JSONObject()
                        .put("posId", config.posId)
                        .put("posType", config.posType)
                        .put("materialType", config.materialType)
                        .put("materialTypeName", config.materialTypeName)
                        .put("convertType", config.convertType)
                        .put("convertTypeName", config.convertTypeName)
                        .put("creativeId", config.creativeId)
                        .put("creativeIdStr", config.creativeIdStr)
                        .put("typeList", new JSONArray(config.typeList)));
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked, so encode either returns every
                // config or throws.
                throw new IllegalStateException(e);
            }
        }
        return array;
    }
}
