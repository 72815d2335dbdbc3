/*
 * A back-navigation callback in two forms, chosen by the constructor's integer. Selector 0 sends
 * the back-pressed intent to a saved-addresses view model; any other value runs a wrapped
 * Function0.
 */
package app.delivery.lambdas;

import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultDeliverySavedAddressesViewModel;
import com.caltano.platform.framework.mvi.CommonIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedAddressesIntentAction implements Function0
{
        public final int switchingField;
        /**
         * Its type must match the selector: the view model for 0, and a Function0 or null
         * otherwise, or the cast in invoke throws.
         */
        public final Object target;

        public SavedAddressesIntentAction(Object target,int i) {
                this.switchingField = i;
                this.target = target;
        }

        @Override
        public final Object invoke() {
                switch (switchingField){
                        case 0:
                                final CommonIntent.OnBackPressed onBackPressed = CommonIntent.OnBackPressed.INSTANCE;
                                final DefaultDeliverySavedAddressesViewModel viewModel = (DefaultDeliverySavedAddressesViewModel) target;
                                viewModel.onIntent(onBackPressed);
                                return Unit.INSTANCE;
                        default:
                                final Function0 onBack = (Function0) target;
                                // A null target makes this branch a no-op, and the wrapped
                                // function's result is dropped.
                                if (onBack != null) {
                                        onBack.invoke();
                                }
                                return Unit.INSTANCE;
                }
        }
}
