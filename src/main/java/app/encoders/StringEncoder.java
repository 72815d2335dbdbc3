/*
 * Encodes a value as a String through the Firebase value encoder context.
 */
package app.encoders;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder<Object> {
    @Override
    public final void encode(Object value, ValueEncoderContext context) throws IOException {
        // A non-String value throws ClassCastException; the cast lets null through to context.add.
        context.add((String) value);
    }
}
