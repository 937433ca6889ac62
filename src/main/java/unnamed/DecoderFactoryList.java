/*
 * Zero-argument supplier that returns CollectionsKt.E applied to the captured Decoder.Factory.
 * Both branches make the same call, so kind does not change the result.
 */
package unnamed;

import coil3.decode.Decoder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DecoderFactoryList implements Function0 {
    public final int kind;
    public final Decoder.Factory factory;

    public DecoderFactoryList(Decoder.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Decoder.Factory factory = this.factory;
        switch (kind) {
            case 0:
                return CollectionsKt.E(factory);
            default:
                return CollectionsKt.E(factory);
        }
    }
}
