/*
 * A no-argument callback that, when invoked, sends the confirm-button-clicked intent to the
 * saved-addresses view model it was built with, then returns Unit.
 */
package app.delivery.lambdas;

import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultDeliverySavedAddressesViewModel;
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAddressAction implements Function0 {

        /**
         * Held for the callback's lifetime; invoke dereferences it without a null check, so
         * constructing with null makes invoke throw NullPointerException.
         */
        public final DefaultDeliverySavedAddressesViewModel model;

        public ConfirmAddressAction(DefaultDeliverySavedAddressesViewModel viewModel) {
                this.model = viewModel;
        }

        @Override
        public final Object invoke() {

                final DeliverySavedAddressesIntent.OnConfirmButtonClicked onConfirmButtonClicked = DeliverySavedAddressesIntent.OnConfirmButtonClicked.INSTANCE;
                final DefaultDeliverySavedAddressesViewModel viewModel = model;
                viewModel.onIntent(onConfirmButtonClicked);
                // Unit is Kotlin's no-value result, which lets this object serve as a Function0
                // callback that produces nothing.
                return Unit.INSTANCE;
        }
}
