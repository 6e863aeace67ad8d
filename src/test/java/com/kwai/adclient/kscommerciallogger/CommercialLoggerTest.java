/*
 * Initialises the logger singleton with an upload callback that records the tag and the message
 * joined by a bar, then logs a null event and one error event. Only the real event may reach the
 * callback. Its message must parse as JSON carrying the category in lower case, the text and the
 * event data.
 */
package com.kwai.adclient.kscommerciallogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.adclient.kscommerciallogger.api.Config;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommercialLoggerTest {

    @Test
    public void uploadsTagAndTextAndSkipsNull() throws Exception {
        List<String> uploaded = new ArrayList<>();
        CommercialLogger logger = CommercialLogger.getInstance();
        logger.init(new Config(), (tag, message) -> uploaded.add(tag + "|" + message), new JSONObject(), true, true);

        // A null event must be dropped without an upload or an exception.
        logger.log(null);
        logger.log(new LogEvent("ad_load", LogEvent.Category.ERROR_LOG, LogEvent.Level.ERROR, "e1", "no fill",
                new JSONObject().put("pos", 7)));

        assertEquals(1, uploaded.size());
        // The limit of 2 splits at the first bar only, so a bar inside the JSON stays in parts[1].
        String[] parts = uploaded.get(0).split("\\|", 2);
        assertEquals("ad_load", parts[0]);
        JSONObject text = new JSONObject(parts[1]);
        assertEquals("error_log", text.getString("category"));
        assertEquals("no fill", text.getString("msg"));
        assertTrue(text.getJSONObject("event_data").has("pos"));
    }
}
