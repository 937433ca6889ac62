/*
 * Two static factories that call the Android constructors for Font.Builder, copying from an
 * existing Font, and ContentInfo.Builder, from ClipData plus an int source.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;

public abstract class FontAndContentInfoBuilders {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }
}
