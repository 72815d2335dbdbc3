/*
 * Lets Compose redraw the pull-refresh indicator by calling this two-argument function with a
 * composer, reusing the captured refreshing flag, state and change flags.
 */
package app.screens;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;

import com.caltano.platform.framework.compose.views.SwiftlyScreenKt;

import kotlin.jvm.functions.Function2;

// Recomposes the pull-to-refresh indicator with the captured arguments.
public final class PullRefreshComposable implements Function2 {
    public final boolean refreshing;
    public final PullRefreshState pullRefreshState;
    public final int changedFlags;

    public PullRefreshComposable(boolean refreshing, PullRefreshState pullRefreshState, int changedFlags) {
        this.refreshing = refreshing;
        this.pullRefreshState = pullRefreshState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast and touched: a non-Integer throws ClassCastException
        // and null throws NullPointerException. The captured changedFlags are used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        PullRefreshState pullRefreshState = this.pullRefreshState;
        // Whatever pullRefreshIndicator returns is passed back unchanged, and changedFlags go in
        // as captured, without adjustment.
        return SwiftlyScreenKt.pullRefreshIndicator(this.changedFlags, pullRefreshState, composer, this.refreshing);
    }
}
