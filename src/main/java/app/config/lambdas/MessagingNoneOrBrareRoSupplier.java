/*
 * A three-way Function0 keyed by its stored integer: it returns the serializer of the None
 * messaging backend, the receipt submission gallery content serializer, or Kotlin's Unit.
 */
package app.config.lambdas;

import com.caltano.platform.feature.bralevo.presentation.gallery.ReceiptSubmissionGalleryContent;
import com.caltano.platform.framework.config.MessagingBackend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessagingNoneOrBrareRoSupplier implements Function0 {
        public final int switchingField;

        public MessagingNoneOrBrareRoSupplier(int i) {
                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                switch (switchingField){
                        default:

                                // Any selector other than 0 or 1 does no work and returns
                                // Unit.INSTANCE, so the instance acts as a no-op callback.
                                final Unit unit = Unit.INSTANCE;
                                return unit;
                        case 1:
                                return ReceiptSubmissionGalleryContent.Companion.serializer();
                        case 0:
                                return MessagingBackend.None.INSTANCE.serializer();
                }
        }
}
