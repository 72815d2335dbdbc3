/*
 * A shared Compose function object whose kind field picks one of three composables to restart:
 * SwiftlyTopBar, a cashback history row subtitle, or SwiftlyCircularCore. The single ViewState
 * field is cast to the type that branch needs. The modifier and changed flags are passed along on
 * every branch.
 */
package topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar.SwiftlyTopBarKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarContentLambda implements Function2 {
    // Selects which composable this shared lambda class restarts
    public final int kind;
    public final ViewState state;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The third argument is the changed flags and the fourth is the kind, so two int arguments
     * given in the wrong order would pick the wrong branch without any error.
     */
    public TopBarContentLambda(ViewState viewState, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.state = viewState;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 restarts the top bar and kind 1 the subtitle; every other value, for example 2 or
        // -1, restarts the circular core. If the stored state is not the type a branch casts to, a
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SwiftlyTopBarKt.SwiftlyTopBar((SwiftlyTopBarViewState) this.state, this.modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = this.modifier;
                // The subtitle branch passes the raw flags to recomposeSubtitle without setting
                // bit 0 and returns that helper's result rather than Unit.
                return SwiftlyCashbackHistoryRowKt.recomposeSubtitle(this.changedFlags, composer, modifier, (SwiftlyTextViewState) this.state);
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SwiftlyCircularCoreKt.SwiftlyCircularCore((SwiftlyCircularCoreViewState) this.state, this.modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
