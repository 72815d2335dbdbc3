/*
 * Encoder that rejects every value by throwing an EncodingException naming its class.
 */
package encoders;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackObjectEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object objectEncoderContext) {
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
        // A null value fails with NullPointerException first; an anonymous class has no canonical
        // name, so the message shows null.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
