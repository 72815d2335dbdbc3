/*
 * Supplies the carousel's item count by reading the size of the state's image list each time it is
 * invoked, not once at construction.
 */
package app.carousel;

import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState;

import kotlin.jvm.functions.Function0;

public final class CarouselItemCountProvider implements Function0 {
    public final SwiftlyFixedSizeImageCarouselViewState carouselState;

    public CarouselItemCountProvider(SwiftlyFixedSizeImageCarouselViewState carouselState) {
        this.carouselState = carouselState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(this.carouselState.getImages().size());
    }
}
