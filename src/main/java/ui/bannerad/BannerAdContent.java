/*
 * Compose restart lambda that redraws SwiftlyBannerAdContent with the modifier and banner view
 * captured at construction, using the composer passed as first argument.
 */
package ui.bannerad;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.appnexus.opensdk.BannerAdView;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlybannerad.SwiftlyBannerAdContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerAdContent implements Function2 {
    public final BannerAdView bannerAdView;
    public final int changed;
    public final Modifier modifier;

    public BannerAdContent(Modifier modifier, BannerAdView bannerAdView, int changed) {
        this.modifier = modifier;
        this.bannerAdView = bannerAdView;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // OR-ing 1 sets the lowest bit of the stored flags, so 6 becomes 7, before
        // updateChangedFlags adjusts them; the second argument is not read.
        SwiftlyBannerAdContentKt.SwiftlyBannerAdContent(this.modifier, this.bannerAdView, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
