package com.kwad.devTools.model;

/**
 * A status row: what is checked and whether it holds.
 */
public class ConfigEntry extends ConfigNode {

    public final String title;
    public final boolean success;

    public ConfigEntry(String title, boolean success) {
        this.title = title;
        this.success = success;
    }

    @Override
    public int getType() {
        // 0 marks an entry; ConfigGroup returns 1.
        return 0;
    }
}
