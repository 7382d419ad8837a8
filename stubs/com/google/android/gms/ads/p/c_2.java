/*
 * Stand-in: the ad SDK's rewarded video under its short names, as SquareActivity calls it.
 */
package com.google.android.gms.ads.p;

public interface c_2 {

    /** Sets the listener. */
    void C(d_2 listener);

    /** Loads a video. */
    void B(String adUnitId, com.google.android.gms.ads.d_2 request);

    /** Whether a video is ready to show. */
    boolean A();

    void show();
}
