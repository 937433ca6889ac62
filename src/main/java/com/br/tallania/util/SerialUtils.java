/*
 * Supplies one lazily built Gson configured for the app's JSON and uses it to serialize,
 * deserialize and copy objects. cloneObject writes an object to JSON and reads it back as the same
 * runtime class. The copy therefore holds new instances rather than the original's references, and
 * fields Gson skips, such as transient ones, come back with default values.
 */
package com.br.tallania.util;

import com.br.tallania.entity.type.MessageType;
import com.br.tallania.entity.type.StatusType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class SerialUtils {
    private static Gson gson;

    public static Gson gson() {
        if (gson == null) {
            // Dates use this pattern, in which the quoted Z is a literal character, not a parsed
            // time zone. StatusType and MessageType are written as their integer value and rebuilt
            // with getInstance(int).
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .registerTypeAdapter(StatusType.class, new JsonDeserializer<StatusType>() {
                        @Override
                        public StatusType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                            return StatusType.getInstance(json.getAsInt());
                        }
                    }).registerTypeAdapter(StatusType.class, new JsonSerializer<StatusType>() {
                        @Override
                        public JsonElement serialize(StatusType src, Type typeOfSrc, JsonSerializationContext context) {
                            return new JsonPrimitive(src.getValue());
                        }
                    }).registerTypeAdapter(MessageType.class, new JsonDeserializer<MessageType>() {
                        @Override
                        public MessageType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                            return MessageType.getInstance(json.getAsInt());
                        }
                    }).registerTypeAdapter(MessageType.class, new JsonSerializer<MessageType>() {
                        @Override
                        public JsonElement serialize(MessageType src, Type typeOfSrc, JsonSerializationContext context) {
                            return new JsonPrimitive(src.getValue());
                        }
                    })
                    .create();
        }
        return gson;
    }

    public static String serializeObject(Object object) {
        return gson().toJson(object);
    }

    /**
     * Only the runtime class of entity is used, as the target type, so entity must be non-null.
     */
    public static Object unSerializeObject(String serialized, Object entity) {
        return gson().fromJson(serialized, entity.getClass());
    }

    /**
     * The unchecked cast holds because the result was read as the object's own runtime class.
     */
    public static <T> T cloneObject(T object) {
        return (T) unSerializeObject(serializeObject(object), object);
    }
}
