/*
 * Serves two serializer lookups from one Function0 type, with the constructor's integer deciding
 * between the MessagingBackend serializer and the GalleryIntent serializer.
 */
package app.config.lambdas;

import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryIntent;
import com.caltano.platform.framework.config.MessagingBackend;

import kotlin.jvm.functions.Function0;

public final class MessagingBackendOrGalleryIntentSupplier implements Function0 {
        public final int switchingField;

        public MessagingBackendOrGalleryIntentSupplier(int i) {
                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                // Only 0 returns the MessagingBackend serializer; every other value returns the
                // GalleryIntent companion's serializer.
                switch (switchingField){
                        default:
                                return GalleryIntent.Companion.serializer();
                        case 0:
                                return MessagingBackend.Companion.serializer();
                }
        }
}
