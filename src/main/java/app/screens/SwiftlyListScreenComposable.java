/*
 * Lets Compose re-run SwiftlyListScreen by calling this two-argument function with a composer.
 * Every parameter of the screen is captured at construction, and invoke passes them back in the
 * same order, adding the composer and the adjusted change flags. invoke itself always returns
 * Unit.
 */
package app.screens;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.framework.compose.views.SwiftlyScreenKt;
import com.caltano.platform.framework.mvi.Arguments;
import com.caltano.platform.framework.mvi.MviViewModelWrapper;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Recomposes SwiftlyListScreen with the captured arguments.
public final class SwiftlyListScreenComposable implements Function2 {
    public final MviViewModelWrapper viewModel;
    public final Arguments arguments;
    public final BaseNavigationRouter navigationRouter;
    public final Modifier modifier;
    public final long color;
    public final LazyListState listState;
    public final Function1 callback;
    public final float dimension;
    /**
     * leadingSlot and trailingSlot share the type Function4. Swapping them in the constructor
     * therefore compiles, but it exchanges the lambdas SwiftlyListScreen receives for each.
     */
    public final Function4 leadingSlot;
    public final Function4 trailingSlot;
    public final Function3 middleSlot;
    public final Function2 extraContent;
    /**
     * The screen takes two change-flag words. Both are stored separately, and each is run through
     * updateChangedFlags at invoke time.
     */
    public final int changedFlags;
    public final int secondChangedFlags;
    /**
     * Passed through to the screen untouched, unlike the two change-flag words.
     */
    public final int defaultFlags;

    public SwiftlyListScreenComposable(MviViewModelWrapper mviViewModelWrapper, Arguments arguments, BaseNavigationRouter baseNavigationRouter, Modifier modifier, long color, LazyListState lazyListState, Function1 callback, float dimension, Function4 leadingSlot, Function4 trailingSlot, Function3 middleSlot, Function2 extraContent, int changedFlags, int secondChangedFlags, int defaultFlags) {
        this.viewModel = mviViewModelWrapper;
        this.arguments = arguments;
        this.navigationRouter = baseNavigationRouter;
        this.modifier = modifier;
        this.color = color;
        this.listState = lazyListState;
        this.callback = callback;
        this.dimension = dimension;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.middleSlot = middleSlot;
        this.extraContent = extraContent;
        this.changedFlags = changedFlags;
        this.secondChangedFlags = secondChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is only cast and touched, so a non-Integer or null throws.
        // Only the captured flags reach the screen.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word has its lowest bit forced on before the helper: changedFlags 6
        // (binary 110) becomes 7 (111). secondChangedFlags goes in as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.secondChangedFlags);
        SwiftlyScreenKt.SwiftlyListScreen__7wVvh8(this.viewModel, this.arguments, this.navigationRouter, this.modifier, this.color, this.listState, this.callback, this.dimension, this.leadingSlot, this.trailingSlot, this.middleSlot, this.extraContent, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
