/*
 * Mixes a headline view state's hash into a running value as (hash + addend) * multiplier. For
 * example, (5 + 2) * 31 = 217.
 */
package app.hash;

import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

public abstract class ViewStateHashCombiner {
    public static int hashCombine(SwiftlyHeadlineViewState viewState, int addend, int multiplier) {
        return (viewState.hashCode() + addend) * multiplier;
    }
}
