/* Stand-in for the GDT (Tencent) ad SDK, which no registry here serves: only what the project calls. */
package com.qq.e.comm.pi;

import java.util.HashMap;
import java.util.Map;

/** What a loaded stand-in ad carries: an image (not video) creative with its title. */
public class AdData {

    public interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }

    private final String posId;

    public AdData(String posId) {
        this.posId = posId;
    }

    /**
     * Fixed at 1 here, never NATIVE_VIDEO (2); the GDT SDK reports each ad's own pattern type.
     */
    public int getAdPatternType() {
        return 1;
    }

    public <T> T getProperty(Class<T> type) {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", posId);
        return info;
    }

    public String getTitle() {
        return "GDT " + posId;
    }

    public String getDesc() {
        return "";
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getECPM() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }
}
