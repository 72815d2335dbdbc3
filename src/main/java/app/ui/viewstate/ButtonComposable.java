/*
 * Re-invokes SwiftlyButton with the view state, modifier and click callback captured at
 * construction each time Compose calls it with a Composer, and returns Unit.
 */
package app.ui.viewstate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButtonKt;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final SwiftlyButtonViewState state;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Handed to SwiftlyButton as its last argument without change.
     */
    public final int defaultFlags;

    public ButtonComposable(SwiftlyButtonViewState state, Modifier modifier, Function0 onClick, int changedFlags, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the stored flags matter: for example 8 becomes 9 (8 | 1) before updateChangedFlags;
        // the boxed int passed in is just cast and dereferenced.
        int i = this.changedFlags | 1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(i);
        SwiftlyButtonKt.SwiftlyButton(state, modifier, onClick, $composer, $changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
