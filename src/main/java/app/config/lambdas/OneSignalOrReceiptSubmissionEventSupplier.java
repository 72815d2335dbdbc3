/*
 * Returns one of two serializers on each invoke, chosen by the stored integer. Each comes from a
 * static factory method: one for the OneSignal messaging backend, one for receipt submission
 * gallery external events.
 */
package app.config.lambdas;

import com.caltano.platform.feature.bralevo.presentation.gallery.ReceiptSubmissionGalleryExternalEvent;
import com.caltano.platform.framework.config.MessagingBackend;

import kotlin.jvm.functions.Function0;

public final class OneSignalOrReceiptSubmissionEventSupplier implements Function0 {
        public final int switchingField;

        public OneSignalOrReceiptSubmissionEventSupplier(int i) {
                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                // Only 0 reaches the OneSignal branch; 1, -1 or any other selector takes default
                // and gets the receipt submission event serializer.
                switch (switchingField){
                        default:
                                final Object o1 = ReceiptSubmissionGalleryExternalEvent.createSerializer();
                                return  o1;
                        case 0:
                                final Object o = MessagingBackend.OneSignal.objectSerializer();
                                return  o;
                }
        }
}
