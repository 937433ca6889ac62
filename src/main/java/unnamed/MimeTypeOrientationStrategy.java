/*
 * Returns true only for the exact, case-sensitive MIME strings image/jpeg, image/webp, image/heic
 * and image/heif. It returns false for null or anything else, such as IMAGE/JPEG.
 */
package unnamed;

import coil3.decode.ExifOrientationStrategy;

public final class MimeTypeOrientationStrategy implements ExifOrientationStrategy {
    @Override
    public final boolean a(String str) {
        if (str != null) {
            if (!str.equals("image/jpeg")) {
                if (!str.equals("image/webp")) {
                    if (!str.equals("image/heic")) {
                        return str.equals("image/heif");
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
