package com.kwad.devTools.model;

/**
 * A row of the global config list: an entry, or a group (type 1) of entries.
 */
public abstract class ConfigNode {

    /**
     * Entries return 0 and groups 1; the value tells the two kinds of row apart.
     */
    public abstract int getType();
}
