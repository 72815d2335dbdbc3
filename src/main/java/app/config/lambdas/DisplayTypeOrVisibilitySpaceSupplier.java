/*
 * A Function0 whose stored integer picks what invoke returns: the DisplayType serializer, a new
 * VisibilitySpace, or the gallery external event serializer.
 */
package app.config.lambdas;

import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace;
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryExternalEvent;
import com.caltano.platform.framework.config.DisplayType;

import kotlin.jvm.functions.Function0;

public final class DisplayTypeOrVisibilitySpaceSupplier implements Function0 {
        public final int switchingField;

        public DisplayTypeOrVisibilitySpaceSupplier(int i) {
                switchingField=i;
        }

        @Override
        public final Object invoke() {
                // Case 1 constructs a new VisibilitySpace on every call, so two invokes with
                // selector 1 return distinct objects. Selector 0 gives the DisplayType serializer,
                // and any other value gives the GalleryExternalEvent serializer.
                switch (switchingField){
                        default:
                                final Object o2 = GalleryExternalEvent.Companion.serializer();
                                return  o2;
                        case 1:
                                return new VisibilitySpace();
                        case 0:
                                return DisplayType.Companion.serializer();
                }
        }
}
