/*
 * Returns, boxed as a Boolean, whether offsetProvider.a() currently yields something other than
 * the unspecified value; both variants run the identical test.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class OffsetFiniteCheck implements Function0 {
    public final int variant;
    public final OffsetProvider offsetProvider;

    public OffsetFiniteCheck(OffsetProvider offsetProvider, int variant) {
        this.variant = variant;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        OffsetProvider offsetProvider = this.offsetProvider;
        // 0x7FC000007FC00000 packs NaN in both halves, i.e. the unspecified offset
        switch (variant) {
            case 0:
                // The mask first clears the sign bit of each 32-bit half, so a pattern that
                // differs from the constant only in those bits still compares equal and yields
                // false.
                return Boolean.valueOf((offsetProvider.a() & 0x7fffffff7fffffffL) != 9205357640488583168L);
            default:
                return Boolean.valueOf((offsetProvider.a() & 0x7fffffff7fffffffL) != 9205357640488583168L);
        }
    }
}
