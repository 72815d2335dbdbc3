/*
 * Compose restart lambda for the banner ad: it keeps every argument of a SwiftlyBannerAd call
 * except the composer, and each invoke replays that call with the composer given as first
 * argument. Nothing is computed here; the captured values go through in the order the constructor
 * received them, and only the change flags are adjusted.
 */
package ui.bannerad;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlybannerad.SwiftlyBannerAdKt;
import com.caltano.platform.ui.componentCore.SwiftlyBannerAdViewState;
import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class BannerAdContentHost implements Function2 {
    public final Function4 adContent;
    public final Function2 onAdEvent;
    public final Function2 onAdError;
    public final Function3 onAdClick;
    public final Function3 onAdImpression;
    public final String adUnitId;
    public final String placementId;
    public final DefaultAndroidPrivivanSdk privivanSdk;
    public final Modifier modifier;
    /**
     * Change flags from the first call, reused unchanged as the base for every replay.
     */
    public final int changed;
    public final SwiftlyBannerAdViewState viewState;

    /**
     * Arguments are stored as given with no null checks, so whatever the caller captured is what
     * SwiftlyBannerAd receives on every replay.
     */
    public BannerAdContentHost(Modifier modifier, SwiftlyBannerAdViewState swiftlyBannerAdViewState, DefaultAndroidPrivivanSdk defaultAndroidPrivivanSdk, Function4 adContent, String adUnitId, String placementId, Function2 onAdEvent, Function2 onAdError, Function3 onAdClick, Function3 onAdImpression, int changed) {
        this.privivanSdk = defaultAndroidPrivivanSdk;
        this.modifier = modifier;
        this.adContent = adContent;
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.viewState = swiftlyBannerAdViewState;
        this.onAdEvent = onAdEvent;
        this.onAdError = onAdError;
        this.onAdClick = onAdClick;
        this.onAdImpression = onAdImpression;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DefaultAndroidPrivivanSdk defaultAndroidPrivivanSdk = this.privivanSdk;
        Modifier modifier = this.modifier;
        Function4 adContent = this.adContent;
        String adUnitId = this.adUnitId;
        String placementId = this.placementId;
        SwiftlyBannerAdViewState swiftlyBannerAdViewState = this.viewState;
        Function2 onAdEvent = this.onAdEvent;
        Function2 onAdError = this.onAdError;
        Function3 onAdClick = this.onAdClick;
        Function3 onAdImpression = this.onAdImpression;
        // The stored flags get their lowest bit set, so 0 becomes 1, and then pass through
        // updateChangedFlags; the second invoke argument is unused and the result is always Unit.
        SwiftlyBannerAdKt.SwiftlyBannerAd(modifier, swiftlyBannerAdViewState, defaultAndroidPrivivanSdk, adContent, adUnitId, placementId, onAdEvent, onAdError, onAdClick, onAdImpression, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
