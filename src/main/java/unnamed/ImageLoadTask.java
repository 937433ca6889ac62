/*
 * Defers one of three static ImageViewUtils calls, each given the uri and the image view, until
 * run() executes: kind 0 calls e, kind 1 calls g, and any other kind calls d.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadTask implements Runnable {
    public final Uri uri;
    public final ImageView imageView;
    public final int kind;

    public ImageLoadTask(ImageView imageView, Uri uri, int kind) {
        this.kind = kind;
        this.imageView = imageView;
        this.uri = uri;
    }

    /**
     * Takes the uri first, the reverse of the other constructor, and always yields kind 1, so
     * run() calls ImageViewUtils.g.
     */
    public ImageLoadTask(Uri uri, ImageView imageView) {
        this.kind = 1;
        this.uri = uri;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageViewUtils.e(this.uri, this.imageView);
                return;
            case 1:
                ImageViewUtils.g(this.uri, this.imageView);
                return;
            default:
                ImageViewUtils.d(this.uri, this.imageView);
                return;
        }
    }
}
