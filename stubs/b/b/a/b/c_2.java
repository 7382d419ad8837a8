/*
 * Stand-in: Universal Image Loader's DisplayImageOptions under the short name that the activities use.
 * It hands on to the served library (com.nostra13.universalimageloader 1.9.5).
 */
package b.b.a.b;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** DisplayImageOptions.Builder under its short names. */
    public static class b_2 extends DisplayImageOptions.Builder {

        /** The image shown while loading. */
        public b_2 A(Drawable drawable) {
            showImageOnLoading(drawable);
            return this;
        }

        /** The image shown for an empty uri. */
        public b_2 C(Drawable drawable) {
            showImageForEmptyUri(drawable);
            return this;
        }

        /** The image shown when loading fails. */
        public b_2 E(Drawable drawable) {
            showImageOnFail(drawable);
            return this;
        }

        public b_2 u(boolean cacheInMemory) {
            cacheInMemory(cacheInMemory);
            return this;
        }

        public b_2 w(boolean cacheOnDisk) {
            cacheOnDisk(cacheOnDisk);
            return this;
        }

        public c_2 t() {
            return new c_2(build());
        }
    }
}
