/*
 * Runs either the theme composable or the alert composable, chosen by the kind captured at
 * construction. The untyped model, extra and function fields change meaning between the two cases
 * and are cast to match the chosen branch. Each call returns Unit.
 */
package app.compose.theme;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyColor;
import com.caltano.platform.componentlibrary.compose.SwiftlyThemeKt;
import com.caltano.platform.componentlibrary.compose.molecule.alert.SwiftlyAlertKt;
import com.caltano.platform.ui.componentCore.SwiftlyAlertViewState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeOrAlertContent implements Function2 {
    /**
     * A color set for the theme, or an alert view state for the alert.
     */
    public final Object model;
    /**
     * A Context for the theme, or the first Function0 callback for the alert.
     */
    public final Object extra;
    /**
     * The theme's two-argument content lambda, or the second Function0 callback for the alert.
     */
    public final Function function;
    public final int changed;
    // 0 renders the theme, anything else the alert.
    public final int kind;

    public ThemeOrAlertContent(Object model, Object extra, Function function, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.extra = extra;
        this.function = function;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Object extra = this.extra;
        Composer composer = (Composer) composerArg;
        // Only 0 renders the theme. Every other kind renders the alert, so a mismatch between kind
        // and the stored objects fails with ClassCastException.
        switch (i) {
            case 0:
                ((Number) changedArg).intValue();
                ComposeSwiftlyColor composeSwiftlyColor = (ComposeSwiftlyColor) this.model;
                // The lowest bit is set on the captured flags before updateChangedFlags, so a
                // captured 0 becomes 1. The trailing 0 is passed as a fixed value.
                SwiftlyThemeKt.SwiftlyTheme(composeSwiftlyColor, (Context) extra, (Function2) this.function, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                SwiftlyAlertViewState swiftlyAlertViewState = (SwiftlyAlertViewState) this.model;
                // Unlike the theme branch, this call takes no trailing int. Its flags are derived
                // the same way.
                SwiftlyAlertKt.SwiftlyAlert(swiftlyAlertViewState, (Function0) extra, (Function0) this.function, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
