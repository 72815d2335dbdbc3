/*
 * Forwards a UI callback to a view model, with functionId choosing the view model type and the
 * event sent: id 0 asks to edit the captured address, and any other id reports a sort option
 * change.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultDeliverySavedAddressesViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState

@Suppress("FunctionName")
class ViewModelIntentDispatcher(
    @JvmField val viewModel: MviViewModel<*, *, *, *>,
    @JvmField val selectButtonDemoData: Any?,
    @JvmField val functionId: Int,
) : Function1<Any, Unit> {
    // 0: edit a saved delivery address, otherwise: sort option check changed in the refine menu demo
    override fun invoke(p1: Any) {
        when (functionId) {
            0 -> {
                // Only the type of p1 is checked; the address comes from selectButtonDemoData,
                // which must then be a String.
                p1 as String
                (viewModel as DefaultDeliverySavedAddressesViewModel).handleExternalEvent(DeliverySavedAddressesExternalEvent.DidClickEditDeliveryAddress(selectButtonDemoData as String))
            }

            else -> {
                // The Boolean itself is not forwarded; the intent carries only the id of the
                // captured view state.
                p1 as Boolean
                (viewModel as LanraRioDemoViewModelAndroid).onIntent(LanraRioDemoIntent.OnSortOptionCheckChanged((selectButtonDemoData as SwiftlySelectViewState).id))
            }
        }
    }
}
