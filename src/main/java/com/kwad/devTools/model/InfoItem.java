/*
 * A title and text pair that the basic info tab fills, one per reported value.
 */
package com.kwad.devTools.model;

public class InfoItem {

    public final String title;
    public final String content;

    public InfoItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
