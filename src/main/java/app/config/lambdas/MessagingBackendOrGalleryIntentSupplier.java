package app.config.lambdas;

import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryIntent;
import com.caltano.platform.framework.config.MessagingBackend;

import kotlin.jvm.functions.Function0;

/**
 * 0 returns the MessagingBackend serializer. Every other value returns the GalleryIntent
 * serializer. Listing default first does not change which case matches.
 */
public final class MessagingBackendOrGalleryIntentSupplier implements Function0 {
        public final int switchingField;

        public MessagingBackendOrGalleryIntentSupplier(int i) {
                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                switch (switchingField){
                        default:
                                final Object o1 = GalleryIntent.Companion.serializer();
                                return o1;
                        case 0:
                                final Object o = MessagingBackend.Companion.serializer();
                                return o;
                }
        }
}
