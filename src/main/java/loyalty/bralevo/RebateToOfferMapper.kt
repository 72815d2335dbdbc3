/*
 * Turns loyalty rebates into offers for display, reading formatting settings from the view model's
 * dependencies on each call.
 */
package loyalty.bralevo

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.bralevo.DefaultBraleVoViewModel
import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer
import com.caltano.platform.ui.loyalty.wallet.toStatefulClippableOffer

// Maps a rebate to a non-clippable offer using the view model's locale and rebate expiry date format.
internal class RebateToOfferMapper(
    private val viewModel: DefaultBraleVoViewModel,
) : (Rebate) -> StatefulClippableOffer {

    /**
     * Configuration is read again for each rebate, so changes in the provider apply to later
     * mappings.
     */
    override fun invoke(rebate: Rebate): StatefulClippableOffer {
        val dependencies: ViewModelDependencies = viewModel.viewModelDependencies
        // This requires the configuration provider to be an AppConfigurationProviderImpl; any
        // other implementation makes the cast throw ClassCastException.
        val configuration = (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration
        // The rebate is marked as not CPG, and its date is formatted with the configured rebate
        // expiry format.
        return rebate.toStatefulClippableOffer(
            isCpg = false,
            multiplatformDateTimeFormatter = dependencies.formatters.dateTimeFormatter,
            expiryDateFormat = configuration.rebatesConfiguration.expiryDateFormat
        )
    }
}
