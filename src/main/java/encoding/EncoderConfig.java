/*
 * Bundles the encoder tables and the null policy that a JsonEncoderContext is built from. The
 * constructor keeps the references it is given, so the maps are shared with the caller rather than
 * copied.
 */
package encoding;

import java.io.IOException;
import java.util.Map;

/**
 * How objects become JSON. objectEncoders write a type as a JSON object (fields through
 * JsonEncoderContext.add(name, value)); valueEncoders write a type as one value (through
 * add(value)); fallbackEncoder takes any other type. ignoreNulls leaves out null fields.
 */
public final class EncoderConfig {

    /** Writes value into the context. */
    public interface Encoder {
        /**
         * An object encoder writes only fields; the context opens and closes the surrounding JSON
         * object around the call.
         */
        void encode(Object value, JsonEncoderContext context) throws IOException;
    }

    public final Map<Class<?>, Encoder> objectEncoders;
    public final Map<Class<?>, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNulls;

    public EncoderConfig(Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
