/*
 * Adapts one Gson deserializer class to four parsing routines in AppUtils, chosen by the integer
 * given at construction; the JSON element, target type and context are passed through unchanged
 * and the helper's result is returned as is.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.mivavan.chat.app.util.AppUtils;

import java.lang.reflect.Type;

public final class AppJsonDeserializer implements JsonDeserializer {

    /**
     * Selects the routine: 0 date, 1 timestamp, 2 boolean, and any other value, negative included,
     * number.
     */
    public final int mode;

    public AppJsonDeserializer(int i) {
        this.mode = i;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        switch (this.mode) {
            case 0:
                return AppUtils.deserializeDate(jsonElement, type, jsonDeserializationContext);
            case 1:
                return AppUtils.deserializeTimestamp(jsonElement, type, jsonDeserializationContext);
            case 2:
                return AppUtils.deserializeBoolean(jsonElement, type, jsonDeserializationContext);
            default:
                return AppUtils.deserializeNumber(jsonElement, type, jsonDeserializationContext);
        }
    }
}
