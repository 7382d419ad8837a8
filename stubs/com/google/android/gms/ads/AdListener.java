/*
 * Stand-in for the ad SDK's AdListener, with the short callback names that FramesActivity overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void f() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }
}
