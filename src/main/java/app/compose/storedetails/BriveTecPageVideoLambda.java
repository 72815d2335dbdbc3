/*
 * Restarts one of two composables, chosen by the constructor used: the store status section or the
 * brand landing page video. Each constructor fixes kind and fills the two state fields with
 * different types, so the casts in invoke hold only for the pairing that constructor set. Invoking
 * with a composer dispatches on kind. It returns the callee's result for the store status section,
 * or Unit after drawing the video.
 */
package app.compose.storedetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.brandlandingpage.video.BriveTecPageVideoKt;
import com.caltano.platform.compose.priretix.storedetails.StoreDetailsScreenKt;
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoViewState;
import com.caltano.platform.ui.brandlandingpage.presentation.video.SwiftlyVideoPlayerViewState;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BriveTecPageVideoLambda implements Function2 {
    public final Object primaryState;
    public final Modifier modifier;
    // 0 restarts the store status section, 1 the brand landing page video.
    public final int kind;
    public final ViewState secondaryState;
    public final int $$changed;

    /**
     * This is the video constructor. It sets kind 1 and pairs a BriveTecPageVideoViewState
     * with a SwiftlyVideoPlayerViewState.
     */
    public BriveTecPageVideoLambda(Modifier modifier, BriveTecPageVideoViewState briveTecPageVideoViewState, SwiftlyVideoPlayerViewState swiftlyVideoPlayerViewState, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.primaryState = briveTecPageVideoViewState;
        this.secondaryState = swiftlyVideoPlayerViewState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Any kind other than 0 takes the video path; the constructors only ever set 0 or 1.
        switch (this.kind) {
            case 0:
                // The stored flags go through unchanged here, unlike the video branch.
                // primaryState must be the Simple headline given to the four-argument constructor,
                // whose modifier comes third.
                return StoreDetailsScreenKt.recomposeStoreStatusSection(this.$$changed, composer, modifier, (SwiftlyHeadlineViewState.Simple) this.primaryState, (SwiftlyTextViewState) this.secondaryState);
            default:
                Object obj3 = this.primaryState;
                // Bit 0 of the stored flags is set before updateChangedFlags, so a stored 4 is
                // passed on as updateChangedFlags(5).
                BriveTecPageVideoKt.BriveTecPageVideo(modifier, (BriveTecPageVideoViewState) obj3, (SwiftlyVideoPlayerViewState) this.secondaryState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the headline and text states first and the modifier third, unlike the video
     * constructor, and sets kind 0.
     */
    public BriveTecPageVideoLambda(SwiftlyHeadlineViewState.Simple simple, SwiftlyTextViewState swiftlyTextViewState, Modifier modifier, int i) {
        this.kind = 0;
        this.primaryState = simple;
        this.secondaryState = swiftlyTextViewState;
        this.modifier = modifier;
        this.$$changed = i;
    }
}
