/*
 * Stand-in: Universal Image Loader's ImageLoaderConfiguration under the short name that the activities use.
 * It hands on to the served library (com.nostra13.universalimageloader 1.9.5).
 */
package b.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {

    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** ImageLoaderConfiguration.Builder under its short names. */
    public static class b_2 extends ImageLoaderConfiguration.Builder {

        public b_2(Context context) {
            super(context);
        }

        public b_2 u(c_2 displayOptions) {
            defaultDisplayImageOptions(displayOptions.options);
            return this;
        }

        /** Memory cache size in bytes. */
        public b_2 x(int bytes) {
            memoryCacheSize(bytes);
            return this;
        }

        /** Disk cache size in bytes. */
        public b_2 v(int bytes) {
            diskCacheSize(bytes);
            return this;
        }

        public b_2 y(int threadPoolSize) {
            threadPoolSize(threadPoolSize);
            return this;
        }

        public b_2 z() {
            denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public e_2 t() {
            return new e_2(build());
        }
    }
}
