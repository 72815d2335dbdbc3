/*
 * Captures a navigation router, an MVI view model wrapper, its arguments, a lifecycle owner and
 * saved changed flags so LifecycleKt.RememberLifecycle can be called again when only a Composer is
 * at hand. The boxed Function2 invoke unboxes the Integer, delegates and returns Unit.
 */
package app.navigation.lifecycle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import com.caltano.platform.framework.mvi.Arguments;
import com.caltano.platform.framework.mvi.MviViewModelWrapper;
import com.caltano.platform.framework.ui.android.LifecycleKt;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RememberLifecycleContent implements Function2<Composer, Integer, Unit> {
    public final BaseNavigationRouter $router;
    public final MviViewModelWrapper $viewModel;
    public final Arguments $arguments;
    public final LifecycleOwner $lifecycleOwner;
    public final int $$changed;

    public RememberLifecycleContent(BaseNavigationRouter router, MviViewModelWrapper viewModel, Arguments arguments, LifecycleOwner lifecycleOwner, int changed) {
        this.$router = router;
        this.$viewModel = viewModel;
        this.$arguments = arguments;
        this.$lifecycleOwner = lifecycleOwner;
        this.$$changed = changed;
    }

    /**
     * The passed int is ignored; RememberLifecycle gets the captured flags with the lowest bit set
     * and adjusted by updateChangedFlags, followed by a fixed trailing 0.
     */
    public final void invoke(Composer composer, int ignoredChanged) {
        LifecycleKt.RememberLifecycle(this.$router, this.$viewModel, this.$arguments, this.$lifecycleOwner, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
