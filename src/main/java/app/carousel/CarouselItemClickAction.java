/*
 * Click callback for one carousel image. When invoked it passes that image's id to the tap action
 * held by the carousel state, so a single tap action serves every image and tells them apart by
 * id.
 */
package app.carousel;

import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CarouselItemClickAction implements Function0 {
    public final SwiftlyFixedSizeImageCarouselViewState carouselState;
    public final SwiftlyImageViewState imageState;

    public CarouselItemClickAction(SwiftlyFixedSizeImageCarouselViewState carouselState, SwiftlyImageViewState imageState) {
        this.carouselState = carouselState;
        this.imageState = imageState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.carouselState.getTapAction().invoke(this.imageState.getId());
        return Unit.INSTANCE;
    }
}
