package com.solvolor.rakhiphotoframes.model;

/**
 * A frame in the editor's frame panel: its drawable and its type, 1 for locked and 0 for free.
 */
public class FrameItem {

    private int imageId;
    private int type;

    public FrameItem(int imageId, int type) {
        this.imageId = imageId;
        this.type = type;
    }

    public int getImageId() {
        return imageId;
    }

    public int getType() {
        return type;
    }
}
