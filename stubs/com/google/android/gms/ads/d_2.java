/*
 * Stand-in: the ad SDK's AdRequest under its short name, as SquareActivity builds it.
 */
package com.google.android.gms.ads;

public class d_2 extends AdRequest {

    /** AdRequest.Builder under its short name. */
    public static class a_2 {
        public d_2 d() {
            return new d_2();
        }
    }
}
