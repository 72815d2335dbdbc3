/*
 * Re-invokes the SwiftlyFixedSizeImageCarousel composable with the arguments captured from an
 * earlier call. It takes the form Compose expects for a restart lambda, receiving a Composer and a
 * changed-flags integer. The carousel state, modifier and pager state pass through unchanged,
 * while the captured changed flags are adjusted before each call.
 */
package app.carousel;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyfixedsizeimagecarousel.SwiftlyFixedSizeImageCarouselKt;
import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarouselComposable implements Function2 {
    public final SwiftlyFixedSizeImageCarouselViewState carouselState;
    public final int changedFlags;
    public final Modifier modifier;
    public final PagerState pagerState;
    /**
     * Passed through untouched as the last argument, unlike changedFlags, which is adjusted on
     * every invoke.
     */
    public final int flags;

    public CarouselComposable(SwiftlyFixedSizeImageCarouselViewState carouselState, Modifier modifier, PagerState pagerState, int changedFlags, int flags) {
        this.carouselState = carouselState;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is OR-ed in before updateChangedFlags adjusts the flags; for example, a captured
        // value of 6 becomes 7 before that step.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        SwiftlyFixedSizeImageCarouselViewState carouselState = this.carouselState;
        PagerState pagerState = this.pagerState;
        int flags = this.flags;
        // The call order is state, modifier, pager, then composer and the two flag values, which
        // differs from the constructor's order.
        SwiftlyFixedSizeImageCarouselKt.SwiftlyFixedSizeImageCarousel(carouselState, modifier, pagerState, composer, updateChangedFlags, flags);
        return unit;
    }
}
