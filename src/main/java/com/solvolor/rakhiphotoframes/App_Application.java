package com.solvolor.rakhiphotoframes;

import android.app.Application;

import b.b.a.b.c_2;
import b.b.a.b.d_2;
import b.b.a.b.e_2;

/**
 * Builds the image loader once for the whole app, with the same options as the editor uses, and keeps
 * it in imageLoader for the activities.
 */
public class App_Application extends Application {

    public static d_2 imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        c_2 displayOptions = new c_2.b_2().A(null).C(null).E(null).u(true).w(true).t();
        imageLoader = d_2.g();
        imageLoader.h(new e_2.b_2(this).u(displayOptions).x(52428800).v(52428800).y(5).z().t());
    }
}
