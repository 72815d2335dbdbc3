/*
 * Lets Compose re-run SwiftlyScreen by calling this two-argument function with a composer. The
 * view model wrapper, arguments, router, enabled flag, colour, three slot lambdas and flags
 * captured at construction are passed back along with the composer.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.framework.compose.views.SwiftlyScreenKt;
import com.caltano.platform.framework.mvi.Arguments;
import com.caltano.platform.framework.mvi.MviViewModelWrapper;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Recomposes SwiftlyScreen with the captured arguments.
public final class SwiftlyScreenComposable implements Function2 {
    public final MviViewModelWrapper viewModel;
    public final Arguments arguments;
    public final BaseNavigationRouter navigationRouter;
    public final boolean enabled;
    public final long color;
    public final Function4 leadingSlot;
    public final Function4 trailingSlot;
    public final Function3 middleSlot;
    public final int changedFlags;
    /**
     * defaultFlags reaches SwiftlyScreen unchanged, while changedFlags is adjusted at invoke.
     */
    public final int defaultFlags;

    /**
     * The constructor takes middleSlot before trailingSlot, matching the call in invoke.
     * leadingSlot and trailingSlot are both Function4, so mixing up their positions compiles yet
     * hands SwiftlyScreen the wrong lambda for each.
     */
    public SwiftlyScreenComposable(MviViewModelWrapper mviViewModelWrapper, Arguments arguments, BaseNavigationRouter baseNavigationRouter, boolean enabled, long color, Function4 leadingSlot, Function3 middleSlot, Function4 trailingSlot, int changedFlags, int defaultFlags) {
        this.viewModel = mviViewModelWrapper;
        this.arguments = arguments;
        this.navigationRouter = baseNavigationRouter;
        this.enabled = enabled;
        this.color = color;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.middleSlot = middleSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is forced on before the helper runs, so captured flags of 0 enter it as 1
        // and 8 as 9. The changed argument itself is only cast and touched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyScreenKt.SwiftlyScreen_NpZTi58(this.viewModel, this.arguments, this.navigationRouter, this.enabled, this.color, this.leadingSlot, this.middleSlot, this.trailingSlot, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
