package app.borders;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the expanded state to false, then stores viewState in the holder, in that order on every
 * invoke.
 */
public final class ResetViewStateAction implements Function0 {

    public final MutableState expandedState;
    public final MutableState viewStateHolder;
    public final ViewStateForPreview viewState;

    public ResetViewStateAction(MutableState expandedState, MutableState viewStateHolder, ViewStateForPreview viewState) {
        this.expandedState = expandedState;
        this.viewStateHolder = viewStateHolder;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {
        this.expandedState.setValue(Boolean.FALSE);
        this.viewStateHolder.setValue(this.viewState);
        return Unit.INSTANCE;
    }
}
