/*
 * Function0 that forwards a back press to the CPG offers list view model by sending it the
 * OnBackPressed intent singleton, the same instance on every call, and then returns Unit.
 */
package ui.cpgoffers;

import com.caltano.platform.framework.mvi.CommonIntent$OnBackPressed;
import com.caltano.platform.ui.loyalty.cpgoffers.DefaultCpgOffersListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CpgOffersBackPressedAction implements Function0 {
    public final DefaultCpgOffersListViewModel viewModel;

    public CpgOffersBackPressedAction(DefaultCpgOffersListViewModel defaultCpgOffersListViewModel) {
        this.viewModel = defaultCpgOffersListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.onIntent(CommonIntent$OnBackPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
