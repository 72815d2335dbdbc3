/*
 * Draws the search screen's ads section by delegating to SearchScreenKt.adsContent with the stored
 * flags, the Composer from invoke, the modifier and the ads view state, and returns whatever that
 * call returns.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.feature.compose.products.search.SearchScreenKt;
import com.caltano.platform.presentation.ads.AdsViewState;

import kotlin.jvm.functions.Function2;

public final class AdsContent implements Function2 {
    public final AdsViewState adsState;
    public final Modifier modifier;
    public final int changedFlags;

    public AdsContent(
        AdsViewState adsViewState,
        Modifier modifier,
        int changedFlags
    ) {
        this.adsState = adsViewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Arguments go in the order flags, composer, modifier, state, which is the reverse of how
        // they are stored. The flags are passed as stored, without forcing bit 0.
        return SearchScreenKt.adsContent(
            this.changedFlags,
            $composer,
            this.modifier,
            this.adsState
        );
    }
}
