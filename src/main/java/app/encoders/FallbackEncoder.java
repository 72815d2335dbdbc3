/*
 * Object encoder that never writes anything: every call fails with an EncodingException naming the
 * value's class.
 */
package app.encoders;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackEncoder implements ObjectEncoder<Object> {
    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        // getCanonicalName returns null for anonymous and local classes, so the message then ends
        // in null; a null value throws NullPointerException instead.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
