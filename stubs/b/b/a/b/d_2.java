/*
 * Stand-in: Universal Image Loader's ImageLoader under the short name that the activities use.
 * It is the library's loader itself (com.nostra13.universalimageloader 1.9.5), so displayImage works too.
 */
package b.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 extends ImageLoader {

    private static volatile d_2 instance;

    /** The single instance. */
    public static d_2 g() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2();
                }
            }
        }
        return instance;
    }

    public void h(e_2 configuration) {
        init(configuration.configuration);
    }

    public void c(String uri, ImageView imageView) {
        displayImage(uri, imageView);
    }

    public void d(String uri, ImageView imageView, c_2 options) {
        displayImage(uri, imageView, options.options);
    }
}
