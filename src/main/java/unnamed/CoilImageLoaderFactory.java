/*
 * Builds Coil's process-wide ImageLoader on request: each call creates a fresh builder from the
 * given context, stores Unit under the extras key SingletonImageLoaderKt.b and returns the built
 * loader.
 */
package unnamed;

import android.content.Context;

import coil3.Extras;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

import kotlin.Unit;

public final class CoilImageLoaderFactory implements SingletonImageLoader.Factory {
    @Override // coil3.SingletonImageLoader.Factory
    public final ImageLoader newImageLoader(Context context) {
        CoilImageLoaderFactory factory = SingletonImageLoaderKt.a;
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        Extras.Key key = SingletonImageLoaderKt.b;
        Unit unit = Unit.INSTANCE;
        // The entry is written into the builder's d field before a() runs, so it is part of the
        // loader that a() returns.
        builder.d.b(key, unit);
        return builder.a();
    }
}
