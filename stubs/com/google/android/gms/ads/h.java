/*
 * Stand-in: the ad SDK's MobileAds under its short name, as SquareActivity calls it.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.p.c_2;

public class h {

    public static c_2 a(Context context) {
        return MobileAds.a(context);
    }
}
