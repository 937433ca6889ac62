/*
 * Defers one of three computations until invoke, each taking an object, an int and a second
 * object: a ChatRouteKt call, building per-entry object descriptors for an enum, or an
 * Http2Connection call. The second constructor fixes variant 2 for the Http2Connection form. With
 * the first constructor, the caller picks the variant and must pass matching types.
 */
package unnamed;

import com.mivavan.chat.app.ui.chat.ChatRouteKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class ThunkDispatch implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Passed straight through in cases 0 and 2. In case 1 it sizes the descriptor array and must
     * not exceed the length of the enum descriptor's e array.
     */
    public final int count;

    public ThunkDispatch(Object first, int count, int variant, Object second) {
        this.variant = variant;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    public ThunkDispatch(Http2Connection http2Connection, int count, List list) {
        this.variant = 2;
        this.first = http2Connection;
        this.count = count;
        this.second = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object second = this.second;
        int count = this.count;
        Object first = this.first;
        switch (variant) {
            case 0:
                return ChatRouteKt.i(count, (Function1) first, (List) second);
            case 1:
                // One object descriptor per enum entry, named "<serialName>.<entryName>"
                String serialName = (String) first;
                PluginGeneratedSerialDescriptor descriptor = (EnumDescriptor) second;
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                // Example: serialName "Color", e holding RED and GREEN, and count 2 yield
                // descriptors named "Color.RED" and "Color.GREEN", each an OBJECT with no element
                // descriptors. count 0 yields an empty array.
                for (int index = 0; index < count; index++) {
                    descriptors[index] = SerialDescriptorsKt.d(serialName + "." + descriptor.e[index], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
                }
                return descriptors;
            default:
                return Http2Connection.a((Http2Connection) first, count, (List) second);
        }
    }
}
