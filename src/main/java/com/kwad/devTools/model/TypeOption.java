package com.kwad.devTools.model;

import java.io.Serializable;

/**
 * One choice of the type picker: a material type or a convert type. name and label hold the same
 * text; the detail page reads name, the picker's list shows label.
 */
public class TypeOption implements Serializable {

    public int type;
    public String name;
    /**
     * Starts as name; the picker's list shows this.
     */
    public CharSequence label;
    /**
     * Set by the picker on tap and carried with the serialized result.
     */
    public boolean selected;

    public TypeOption(int type, String name) {
        this.type = type;
        this.name = name;
        this.label = name;
    }
}
