/*
 * Function0 that, on each invoke, sets the first captured state to true and then the second to
 * false, and returns Unit; calling it again leaves the same values.
 */
package ui.bannerad;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerAdVisibilityAction implements Function0 {
    public final MutableState shownState;
    public final MutableState hiddenState;

    public BannerAdVisibilityAction(MutableState mutableState, MutableState mutableState2) {
        this.shownState = mutableState;
        this.hiddenState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.shownState.setValue(Boolean.TRUE);
        this.hiddenState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
