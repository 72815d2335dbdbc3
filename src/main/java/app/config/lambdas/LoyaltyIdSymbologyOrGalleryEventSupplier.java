/*
 * Returns, on each invoke, either the LoyaltyIdSymbology serializer or the serializer of the
 * gallery back-pressed event object, based on the integer chosen at construction.
 */
package app.config.lambdas;

import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryExternalEvent;
import com.caltano.platform.framework.config.LoyaltyIdSymbology;

import kotlin.jvm.functions.Function0;

public final class LoyaltyIdSymbologyOrGalleryEventSupplier implements Function0 {
        public final int switchingField;

        public LoyaltyIdSymbologyOrGalleryEventSupplier(int i) {
                this.switchingField=i;
        }

        @Override
        public final Object invoke() {
                // 0 selects LoyaltyIdSymbology; 1 or any other value falls to default and returns
                // the OnBackPressed serializer.
                switch (switchingField){
                        default:
                                return GalleryExternalEvent.OnBackPressed.INSTANCE.serializer();
                        case 0:
                                return LoyaltyIdSymbology.Companion.serializer();
                }
        }
}
