/*
 * Captures the arguments of one SwiftlySection call so that the call can be repeated with a new
 * Composer: the view state, modifier, changed flags and defaults mask are stored at construction
 * and replayed in invoke. Unlike the footer and items lambdas, invoke returns Unit rather than the
 * callee's result.
 */
package jalvofen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySectionKt;
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that calls SwiftlySection again when its scope recomposes.
public final class SectionLambda implements Function2 {
    public final Modifier modifier;

    public final SwiftlySectionViewState viewState;

    public final int changed;

    /**
     * Passed through as given; the defaults value is not altered before the replayed call.
     */
    public final int defaults;

    public SectionLambda(SwiftlySectionViewState swiftlySectionViewState, Modifier modifier, int changed, int defaults) {
        this.viewState = swiftlySectionViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting the lowest bit forces the call to recompose.
        SwiftlySectionKt.SwiftlySection(this.viewState, this.modifier, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
