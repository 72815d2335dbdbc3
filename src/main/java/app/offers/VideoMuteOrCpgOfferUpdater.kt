/*
 * A shared callback whose data field picks the behaviour: 0 handles a new muted flag for a video,
 * and any other value rebuilds offer-details model state. The target and stateOrViewModel are cast
 * per branch, so their runtime types must match the chosen data value or a ClassCastException
 * follows.
 */
package app.offers

import androidx.compose.runtime.MutableState
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoViewState
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferDetailsModelState
import com.caltano.platform.ui.loyalty.cpgoffers.DefaultCpgOfferDetailsViewModel
import com.caltano.platform.ui.loyalty.wallet.toStatefulClippableOffer

class VideoMuteOrCpgOfferUpdater(
    val data: Int,
    val target: Any,
    val stateOrViewModel: Any
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any {
        return when (data) {
            0 -> {
                val newMutedState = input as Boolean
                // Only a changed value is written and forwarded to onVisibilityChanged, so
                // repeated identical inputs trigger no callback.
                if (newMutedState != (stateOrViewModel as MutableState<Boolean>).value) {
                    stateOrViewModel.value = newMutedState
                    (target as BriveTecPageVideoViewState).onVisibilityChanged(newMutedState)
                }
                Unit
            }
            else -> {
                val model = input as CpgOfferDetailsModelState
                val cpgOffer = target as Rebate
                val d = (stateOrViewModel as DefaultCpgOfferDetailsViewModel).viewModelDependencies
                // Rebuilds the coupon details from the rebate with a first argument of true, the
                // shared date formatter and the configured rebate expiry date format; the provider
                // cast requires the concrete AppConfigurationProviderImpl.
                model.copy(cpgOffer = cpgOffer, couponDetails = cpgOffer.toStatefulClippableOffer(
                    true, d.formatters.dateTimeFormatter, (d.appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration.rebatesConfiguration.expiryDateFormat))
            }
        }
    }
}
