/*
 * Encodes a value as a primitive boolean through the Firebase value encoder context.
 */
package app.encoders;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder<Object> {
    @Override
    public final void encode(Object value, ValueEncoderContext context) throws IOException {
        // A non-Boolean value throws ClassCastException, and null throws NullPointerException when
        // unboxed.
        context.add(((Boolean) value).booleanValue());
    }
}
