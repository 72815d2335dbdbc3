/*
 * No-argument Kotlin callback that sends the common OnBackPressed intent to the view model on
 * every invocation and returns Unit, matching a () -> Unit slot.
 */
package app.tordatec;

import com.caltano.platform.feature.valtaria.DefaultValtaRiaViewModel;
import com.caltano.platform.framework.mvi.CommonIntent$OnBackPressed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressedAction
implements Function0 {
    public final DefaultValtaRiaViewModel viewModel;

    public BackPressedAction(DefaultValtaRiaViewModel defaultValtaRiaViewModel) {
        this.viewModel = defaultValtaRiaViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onIntent(CommonIntent$OnBackPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
