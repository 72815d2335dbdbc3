package app.borders;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the expanded state to false, then stores $viewState in the holder, in that order on every
 * invoke.
 */
public final class ResetViewStateAction implements Function0 {

    public final MutableState $expandedState$delegate;
    public final MutableState $viewStateHolder$delegate;
    public final ViewStateForPreview $viewState;

    public ResetViewStateAction(MutableState expandedState, MutableState viewStateHolder, ViewStateForPreview viewState) {
        this.$expandedState$delegate = expandedState;
        this.$viewStateHolder$delegate = viewStateHolder;
        this.$viewState = viewState;
    }

    @Override
    public final Object invoke() {
        this.$expandedState$delegate.setValue(Boolean.FALSE);
        this.$viewStateHolder$delegate.setValue(this.$viewState);
        return Unit.INSTANCE;
    }
}
