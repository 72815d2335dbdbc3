package app.config.lambdas;

import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryIntent;
import com.caltano.platform.framework.config.MessagingBackend;

import kotlin.jvm.functions.Function0;

/**
 * 0 returns the Synorio object serializer. Every other value returns the gallery
 * OnSubmitPressed serializer. Listing default first does not change which case matches.
 */
public final class SynorioOrSubmitPressedSupplier implements Function0 {
        public final int switchingField;

        public SynorioOrSubmitPressedSupplier(int i) {
                this.switchingField = i;
        }

        @Override
        public final Object invoke() {
                switch (switchingField){
                        default:
                                return GalleryIntent.OnSubmitPressed.INSTANCE.serializer();
                        case 0:
                                return MessagingBackend.Synorio.INSTANCE.serializer();
                }
        }
}
