/*
 * A recursive JSON writer. add(value) picks a representation from the runtime type, recurses into
 * maps, collections and arrays, and hands any other type to the configured encoders, which call
 * back into add. finish must come last, so that a document with nothing added still holds a value.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Writes one value as JSON through android.util.JsonWriter. Text, numbers, booleans, bytes
 * (Base64), maps, collections and arrays are written as they are; other types go to the
 * encoders of an EncoderConfig.
 */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, EncoderConfig.Encoder> objectEncoders;
    private final Map<Class<?>, EncoderConfig.Encoder> valueEncoders;
    private final EncoderConfig.Encoder fallbackEncoder;
    private final boolean ignoreNulls;
    /**
     * Set by every add(value) call, nested calls included; finish only needs to know whether any
     * value was ever started.
     */
    private boolean written;

    public JsonEncoderContext(Writer writer, Map<Class<?>, EncoderConfig.Encoder> objectEncoders, Map<Class<?>, EncoderConfig.Encoder> valueEncoders, EncoderConfig.Encoder fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public final JsonEncoderContext add(Object value) throws IOException {
        written = true;
        // A null here always becomes JSON null, because ignoreNulls applies only to named fields
        // in add(name, value).
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof CharSequence || value instanceof Character) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof byte[]) {
            // NO_WRAP keeps the Base64 text on one line, with no line breaks or trailing newline.
            jsonWriter.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become text through String.valueOf, so a null key is written as "null", and
                // different keys with the same text produce duplicate names.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection || value instanceof Object[]) {
            // Arrays of primitives other than byte are not Object[], so they skip this branch and
            // go on to the encoder lookups below.
            jsonWriter.beginArray();
            for (Object item : value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value)) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (objectEncoders.containsKey(value.getClass())) {
            jsonWriter.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            jsonWriter.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (value instanceof Enum) {
            // Enums are checked after both encoder maps, so a registered encoder overrides the
            // default of writing the constant's name.
            jsonWriter.value(((Enum<?>) value).name());
        } else {
            fallbackEncoder.encode(value, this);
        }
        return this;
    }

    /** One field of the object being written; a null value is left out when ignoreNulls is set. */
    public final JsonEncoderContext add(String name, Object value) throws IOException {
        if (value != null || !ignoreNulls) {
            jsonWriter.name(name);
            add(value);
        }
        return this;
    }

    /** Ends the document: one that nothing was added to holds null. */
    public final void finish() throws IOException {
        if (!written) {
            jsonWriter.nullValue();
        }
    }
}
