package app.shoppinglist.ui

import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferDetailsModelState
import com.caltano.platform.ui.loyalty.cpgoffers.DefaultCpgOfferDetailsViewModel

/** Forwards a shopping list item check, or applies the rebates badge setting to an offer details state, selected by [caseId]. */
class ItemCheckHandler(val payload: Any?, val caseId: Int) : (Any) -> Any {
    /**
     * Case 0 forwards to the item view state and returns Unit; any other case returns a copied
     * offer details state.
     */
    override fun invoke(input: Any): Any = when(caseId) {
        0 -> {
            val itemChecked = input as Boolean
            val vm = payload as OldSwiftlyShoppingListItemViewState
            vm.onCheckClicked(vm.itemId)
            Unit
        }
        else -> {
            val state = input as CpgOfferDetailsModelState
            val vm = payload as DefaultCpgOfferDetailsViewModel
            // Badge visibility follows the loyalty rebates configuration, read anew on each call.
            val appConfig = vm.viewModelDependencies.appConfigurationProvider
            val rebatesConfig = appConfig.loyaltyConfiguration.rebatesConfiguration
            state.copy(showBadge = rebatesConfig.showBadge)
        }
    }
}
