package com.ls.rxgame.gdt.adapter;

/**
 * Keeps which GDT position id is selected.
 */
public class PosIdArrayAdapter {

    /**
     * 0 until setSelectedPos is called.
     */
    private int selectedPos;

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }
}
