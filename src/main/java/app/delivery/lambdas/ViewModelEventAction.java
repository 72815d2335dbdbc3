/*
 * A Function0 that forwards a fixed event to an MVI view model; the constructor's integer picks
 * the view model type and the event. Selector 0 treats the model as a saved-addresses view model
 * and reports that a new delivery address was added. Any other value treats it as a demo view
 * model and sends it a dismiss intent. Both paths return Unit.
 */
package app.delivery.lambdas;

import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid;
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent;
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultDeliverySavedAddressesViewModel;
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesExternalEvent;
import com.caltano.platform.framework.mvi.MviViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelEventAction implements Function0 {
        public final int switchingField;
        /**
         * Declared as the shared MviViewModel type so that one field serves both branches; each
         * branch casts it to the concrete class it needs.
         */
        public final MviViewModel model;

        public ViewModelEventAction(MviViewModel model,int switchingField) {
                this.switchingField = switchingField;
                this.model = model;
        }

        @Override
        public final Object invoke() {
                switch (switchingField){
                        case 0:
                                final DeliverySavedAddressesExternalEvent.DidAddNewDeliveryAddress didAddNewDeliveryAddress = DeliverySavedAddressesExternalEvent.DidAddNewDeliveryAddress.INSTANCE;
                                final DefaultDeliverySavedAddressesViewModel viewModel = (DefaultDeliverySavedAddressesViewModel) model;
                                // This path calls handleExternalEvent rather than onIntent, so the
                                // address-added notice arrives as an external event, not a user
                                // intent.
                                viewModel.handleExternalEvent(didAddNewDeliveryAddress);
                                return Unit.INSTANCE;
                        default:
                                final LanraRioDemoIntent.OnDismissLanraRio onDismissLanraRio = LanraRioDemoIntent.OnDismissLanraRio.INSTANCE;
                                // This branch needs a LanraRioDemoViewModelAndroid, or the cast
                                // throws.
                                final LanraRioDemoViewModelAndroid lanraRioViewModel = (LanraRioDemoViewModelAndroid) model;
                                lanraRioViewModel.onIntent(onDismissLanraRio);
                                return Unit.INSTANCE;
                }
        }
}
