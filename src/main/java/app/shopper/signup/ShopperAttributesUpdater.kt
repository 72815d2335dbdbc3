/*
 * Logs a manual loyalty id telemetry event when any input carries that id, then updates the view
 * model state by prefilling the inputs from the account.
 */
package app.shopper.signup

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.DefaultCompleteShopperAccountViewModel
import com.caltano.platform.framework.log.LoyaltyIdManual

internal class ShopperAttributesUpdater(
    private val viewModel: DefaultCompleteShopperAccountViewModel,
    private val account: ShopperAccount,
) : (List<ShopperAttributeInput>) -> Unit {
    override fun invoke(inputs: List<ShopperAttributeInput>) {
        // The match is on the enum constant's name, so an input id must equal that exact string.
        // An empty list logs nothing but still updates state.
        if (inputs.any { it.id == ShopperAttributeInput.InputShopperAttribute.MANUAL_LOYALTY_ID.name }) {
            viewModel.viewModelDependencies.telemetryLogger.logEvent(LoyaltyIdManual)
        }
        viewModel.updateState { state ->
            DefaultCompleteShopperAccountViewModel.prefillInputsFromAccount(inputs, account, state)
        }
    }
}
