/*
 * Runs one of three actions chosen by kind, with target's expected type set by that kind. Kind 0
 * presses the search bar's text field, and kind 1 returns a list's size. Any other kind sends a
 * back-press intent to a view model.
 */
package app.compose.searchbar;

import com.caltano.platform.framework.mvi.CommonIntent;
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;
import com.caltano.platform.framework.mvi.MviViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ViewActionInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SwiftlySearchBarViewState) this.target).getOnTextFieldPressed().invoke();
                return Unit.INSTANCE;
            case 1:
                // Kind 1 returns the size boxed as an Integer, not Unit; for example, a three-item
                // list gives 3.
                return Integer.valueOf(((List) this.target).size());
            default:
                // Kind 2 and any higher value end up here, so target must be an MviViewModel.
                CommonIntent.OnBackPressed intent = CommonIntent.OnBackPressed.INSTANCE;
                ((MviViewModel) this.target).onIntent(intent);
                return Unit.INSTANCE;
        }
    }
}
