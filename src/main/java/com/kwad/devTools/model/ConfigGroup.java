package com.kwad.devTools.model;

import java.util.List;

/**
 * A group of status rows that expands in place.
 */
public class ConfigGroup extends ConfigNode {

    public final String title;
    public final List<ConfigEntry> children;
    /**
     * Starts collapsed; children is the caller's list, kept without a copy.
     */
    public boolean expanded;

    public ConfigGroup(String title, List<ConfigEntry> children) {
        this.title = title;
        this.children = children;
    }

    @Override
    public int getType() {
        return 1;
    }
}
