/*
 * Gson serializer that dispatches on kind to one of four AppUtils helpers, for Uri, StatusType,
 * MessageType and TalkType, so the one class can be registered once per type with a different
 * kind.
 */
package unnamed;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mivavan.chat.app.data.entity.type.MessageType;
import com.mivavan.chat.app.data.entity.type.StatusType;
import com.mivavan.chat.app.data.entity.type.TalkType;
import com.mivavan.chat.app.util.AppUtils;

import java.lang.reflect.Type;

public final class TypeJsonSerializer implements JsonSerializer {
    public final int kind;

    public TypeJsonSerializer(int i) {
        this.kind = i;
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        JsonElement element;
        // The source is cast to the kind's type, so pairing the wrong kind with a type throws
        // ClassCastException. Any kind other than 0 to 2 serializes as TalkType.
        switch (this.kind) {
            case 0:
                element = AppUtils.serializeUri((Uri) src, typeOfSrc, context);
                break;
            case 1:
                element = AppUtils.serializeStatusType((StatusType) src, typeOfSrc, context);
                break;
            case 2:
                element = AppUtils.serializeMessageType((MessageType) src, typeOfSrc, context);
                break;
            default:
                element = AppUtils.serializeTalkType((TalkType) src, typeOfSrc, context);
        }

        return element;
    }
}
