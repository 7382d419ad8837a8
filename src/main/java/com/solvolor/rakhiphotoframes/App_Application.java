package com.solvolor.rakhiphotoframes;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Builds the image loader once for the whole app, with the same options as the editor uses, and keeps
 * it in imageLoader for the activities.
 */
public class App_Application extends Application {

    public static ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(null)
                .showImageForEmptyUri(null).showImageOnFail(null).cacheInMemory(true).cacheOnDisk(true).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(displayOptions)
                .memoryCacheSize(52428800).diskCacheSize(52428800).threadPoolSize(5)
                .denyCacheImageMultipleSizesInMemory().build());
    }
}
