package com.meltavel.sc.basenetworkframe.bean;

/**
 * A picked image in a photo grid: its position and whether it is the default "add" tile.
 */
public class ImageBean {
    private int index;
    private boolean type;

    public int getIndex() {
        return index;
    }

    public boolean isType() {
        return type;
    }
}
