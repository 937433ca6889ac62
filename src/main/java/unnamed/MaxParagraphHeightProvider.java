/*
 * Computes, over the paragraphs held by a MultiParagraphIntrinsics, the largest of one
 * per-paragraph float measurement. Mode 0 compares each paragraph's a.c() and any other mode
 * compares a.i.c(). Both branches scan the list once for the maximum and return 0 when there are
 * no paragraphs.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class MaxParagraphHeightProvider implements Function0 {
    public final int mode;
    public final MultiParagraphIntrinsics intrinsics;

    public MaxParagraphHeightProvider(MultiParagraphIntrinsics multiParagraphIntrinsics, int mode) {
        this.mode = mode;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MultiParagraphIntrinsics multiParagraphIntrinsics = this.intrinsics;
        Object maxInfo = null;
        float result = 0.0f;
        switch (mode) {
            case 0: {
                ArrayList infos = multiParagraphIntrinsics.e;
                // An empty list skips the scan, which leaves maxInfo null and the result 0.
                if (!infos.isEmpty()) {
                    maxInfo = infos.get(0);
                    float maxValue = ((ParagraphIntrinsicInfo) maxInfo).a.c();
                    int size = infos.size();
                    for (int index = 1; index < size; index++) {
                        Object candidate = infos.get(index);
                        float value = ((ParagraphIntrinsicInfo) candidate).a.c();
                        // Float.compare ranks NaN above every other value, so a NaN measurement
                        // becomes the maximum, and ties keep the earlier paragraph. For example,
                        // the values 3, 7, 7 select the second paragraph and return 7.
                        if (Float.compare(maxValue, value) < 0) {
                            maxInfo = candidate;
                            maxValue = value;
                        }
                    }
                }
                ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) maxInfo;
                if (info != null) {
                    // The winning value is read again from the chosen paragraph rather than reused
                    // from the scan.
                    result = info.a.c();
                }
                return Float.valueOf(result);
            }
            default: {
                ArrayList infos = multiParagraphIntrinsics.e;
                if (!infos.isEmpty()) {
                    maxInfo = infos.get(0);
                    // Same scan as mode 0, but on the value reached through the i field.
                    float maxValue = ((ParagraphIntrinsicInfo) maxInfo).a.i.c();
                    int size = infos.size();
                    for (int index = 1; index < size; index++) {
                        Object candidate = infos.get(index);
                        float value = ((ParagraphIntrinsicInfo) candidate).a.i.c();
                        if (Float.compare(maxValue, value) < 0) {
                            maxInfo = candidate;
                            maxValue = value;
                        }
                    }
                }
                ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) maxInfo;
                if (info != null) {
                    result = info.a.i.c();
                }
                return Float.valueOf(result);
            }
        }
    }
}
