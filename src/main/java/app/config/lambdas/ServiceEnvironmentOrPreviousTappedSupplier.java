/*
 * A Function0 that switches on the integer fixed at construction. It returns either the
 * ServiceEnvironment serializer or the serializer for the previous-tapped receipt gallery intent,
 * each obtained through a static method.
 */
package app.config.lambdas;

import com.caltano.platform.feature.bralevo.presentation.gallery.ReceiptSubmissionGalleryIntent;
import com.caltano.platform.framework.config.ServiceEnvironment;

import kotlin.jvm.functions.Function0;

public final class ServiceEnvironmentOrPreviousTappedSupplier implements Function0
{
        public final int switchingField;

        public ServiceEnvironmentOrPreviousTappedSupplier(int i) {
                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                // A selector of 0 yields the ServiceEnvironment serializer; every other value,
                // including negatives, yields the OnPreviousTapped serializer.
                switch (switchingField){
                        default:
                                final Object o1 = ReceiptSubmissionGalleryIntent.OnPreviousTapped.createObjectSerializer();
                                return o1;
                        case 0:
                                final Object o = ServiceEnvironment.serializer();
                                return o;
                }
        }
}
