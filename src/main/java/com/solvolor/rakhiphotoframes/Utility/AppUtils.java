package com.solvolor.rakhiphotoframes.Utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvolor.rakhiphotoframes.R;

/**
 * State shared between the screens: the chosen frame, the text style and the last saved image.
 */
public class AppUtils {

    /** All 36 frames in FramesActivity's order, so selectedPosition indexes it. */
    public static int[] frameIds = {
            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
            R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
            R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12,
            R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16,
            R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20,
            R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24,
            R.drawable.frame25, R.drawable.frame26, R.drawable.frame27, R.drawable.frame28,
            R.drawable.frame29, R.drawable.frame30, R.drawable.frame31, R.drawable.frame32,
            R.drawable.frame33, R.drawable.frame34, R.drawable.frame35, R.drawable.frame36
    };

    /** Index of the chosen frame in frameIds. */
    public static int selectedPosition;
    /** Size group of the chosen frame: 0, 1 or 2. */
    public static int selectedFrame;
    public static String savedImagePath;

    public static int textColor = Color.WHITE;
    public static Typeface textTypeface = Typeface.DEFAULT;

    /** True when the system reports an active, connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }
}
