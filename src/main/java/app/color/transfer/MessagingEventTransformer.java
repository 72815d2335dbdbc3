/*
 * Bridges two roles: apply serializes a MessagingClientEventExtension into a byte array with
 * ProtoEncoderDoNotUse for use as a datatransport Transformer, and invoke is a color transfer
 * function with fixed BT.2020 HLG parameters.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.android.datatransport.Transformer;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class MessagingEventTransformer implements DoubleFunction, Transformer {
    @Override
    public Object apply(Object value) {
        // Any other argument type throws ClassCastException here, before any encoding starts.
        MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension)value;
        // The in-memory stream grows as needed and holds the encoded bytes until toByteArray
        // copies them out.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ProtoEncoderDoNotUse.encode(messagingClientEventExtension, byteArrayOutputStream);
        } catch (IOException e) {
            // Encoding errors are ignored; whatever was written is returned.
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public double invoke(double x) {
        // Applies the library's HLG EOTF with the BT.2020 HLG parameters as its first argument.
        return ColorSpaces.INSTANCE.transferHlgEotf$ui_graphics_release(ColorSpaces.INSTANCE.getBt2020HlgTransferParameters$ui_graphics_release(), x);
    }
}
