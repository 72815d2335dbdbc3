/*
 * A Function0 that returns a serializer chosen by the integer given at construction: either the
 * Airship messaging backend serializer or the gallery delete-pressed intent serializer.
 */
package app.config.lambdas;

import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryIntent;
import com.caltano.platform.framework.config.MessagingBackend;

import kotlin.jvm.functions.Function0;

public final class AirshipOrDeletePressedSupplier implements Function0 {
        public final int switchingField;

        public AirshipOrDeletePressedSupplier(int i) {
                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                // The selector is compared only against 0: 0 yields the Airship serializer, and 1
                // or any other value yields the OnDeletePressed serializer.
                switch (switchingField){
                        default:
                                return GalleryIntent.OnDeletePressed.INSTANCE.serializer();
                        case 0:
                                return MessagingBackend.Airship.INSTANCE.serializer();
                }
        }
}
