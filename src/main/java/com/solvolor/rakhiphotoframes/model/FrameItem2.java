package com.solvolor.rakhiphotoframes.model;

/**
 * A frame on the first screen: its drawable, its size group (0 for 3:2, 1 for 4:5, 2 for square) and its
 * reward flag, 1 while it is locked behind a rewarded video.
 */
public class FrameItem2 {

    private int drawableId;
    private int viewType;
    private int rewardFlag;

    public FrameItem2(int drawableId, int viewType, int rewardFlag) {
        this.drawableId = drawableId;
        this.viewType = viewType;
        this.rewardFlag = rewardFlag;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getViewType() {
        return viewType;
    }

    public int getRewardFlag() {
        return rewardFlag;
    }
}
