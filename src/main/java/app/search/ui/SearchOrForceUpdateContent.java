/*
 * One class serving two screens, chosen by the branch given at construction. Branch 0 draws search
 * results with coupons and a visibility space through SearchScreenKt, and any other value draws
 * the force-update screen. The three Object-typed fields mean different things in each branch and
 * are cast on each invoke, so whoever builds this object must pair the branch with matching types.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace;
import com.caltano.platform.compose.forceupdate.navigation.ForceUpdateScreenKt;
import com.caltano.platform.feature.compose.products.search.SearchScreenKt;
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateViewState;
import com.caltano.platform.feature.products.presentation.search.SearchResultViewState;
import com.caltano.platform.framework.mvi.ViewStateCommon;
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchOrForceUpdateContent implements Function2 {
    public final ViewStateCommon viewState;
    public final Object state;
    public final Object callback;
    public final int changedFlags;
    /**
     * Only 0 selects search results; every other number, such as 1 or -1, selects the force-update
     * screen.
     */
    public final int branch;

    public SearchOrForceUpdateContent(
        ViewStateCommon viewStateCommon,
        Object state,
        Object callback,
        int changedFlags,
        int branch
    ) {
        this.branch = branch;

        this.viewState = viewStateCommon;
        this.state = state;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.branch) {
            case 0: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();

                // For branch 0, viewState must be a CouponsListViewState, callback a
                // VisibilitySpace and state a SearchResultViewState, or these casts throw
                // ClassCastException.
                CouponsListViewState couponsState = (CouponsListViewState) this.viewState;
                VisibilitySpace visibilitySpace = (VisibilitySpace) this.callback;

                // The flags pass through unchanged here, and the callee's return value is returned
                // directly.
                return SearchScreenKt.searchResultsWithVisibilityContent(
                        this.changedFlags,
                        $composer,
                        visibilitySpace,
                        (SearchResultViewState) this.state,
                        couponsState
                );
            }
            default: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // In this branch the force bit is added, so flags 4 become 5. viewState is then
                // used as the ForceUpdateViewState, and state and callback as the two Function0
                // callbacks.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

                ForceUpdateScreenKt.ForceUpdateScreen(
                    (ForceUpdateViewState) this.viewState,
                    (Function0) this.state,
                    (Function0) this.callback,
                    $composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
