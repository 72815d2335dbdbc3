package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.android.datatransport.Transformer;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Serves two roles: a datatransport Transformer that protobuf-encodes messaging client events, and
 * a color transfer function.
 */
public final class MessagingEventTransformer implements DoubleFunction, Transformer {
    @Override
    public Object apply(Object value) {
        // Input other than a MessagingClientEventExtension throws ClassCastException before
        // anything is encoded.
        MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension)value;
        ProtobufEncoder encoder = ProtoEncoderDoNotUse.a;
        // A new stream for each call keeps each result independent of earlier encodes.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(messagingClientEventExtension, byteArrayOutputStream);
        } catch (IOException e) {
            // Encoding errors are ignored; whatever was written is returned.
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public double invoke(double x) {
        float[] values = ColorSpaces.a;
        // Applies the library's HLG EOTF with ColorSpaces.c as its first argument.
        return ColorSpaces.transferHlgEotf$ui_graphics_release(ColorSpaces.c, x);
    }
}
