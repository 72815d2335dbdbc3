/*
 * Back-press handler that forwards a default DidPressBack external event to the cashback email
 * view model's handleExternalEvent and returns Unit. It holds no state besides the view model.
 */
package app.navigation5;

import com.caltano.platform.framework.mvi.CommonExternalEvent;
import com.caltano.platform.ui.cashback.account.email.DefaultCashbackEmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressHandler implements Function0 {
    public final DefaultCashbackEmailViewModel viewModel;

    public BackPressHandler(DefaultCashbackEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The event's own defaults supply every field.
        CommonExternalEvent.DidPressBack back = new CommonExternalEvent.DidPressBack();
        // The view model decides what a back press means; this class only creates and passes on
        // the event.
        viewModel.handleExternalEvent(back);
        return Unit.INSTANCE;
    }
}
