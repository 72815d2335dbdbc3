/*
 * Copies the offer id from the details arguments into the state as a string and leaves every other
 * state field unchanged.
 */
package ui.cpgoffers

import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferDetailsArguments
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferDetailsModelState

internal class CpgOfferDetailsStateUpdater(
    private val arguments: CpgOfferDetailsArguments,
) : ((CpgOfferDetailsModelState) -> CpgOfferDetailsModelState) by ({ state: CpgOfferDetailsModelState ->
    state.copy(offerId = arguments.offerData.offerId.toString())
})
