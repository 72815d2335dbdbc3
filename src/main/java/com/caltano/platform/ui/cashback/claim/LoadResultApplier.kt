/*
 * Applies a finished load to FileAClaimModelState as a state-transforming function.
 */
package com.caltano.platform.ui.cashback.claim

internal class LoadResultApplier(private val loadResult: LoadResult) : (FileAClaimModelState) -> FileAClaimModelState {
    override fun invoke(oldState: FileAClaimModelState): FileAClaimModelState {
        val rebate = loadResult.rebate
        // The rebate fills both offerData and selectedOfferData. The phone resets to null, which
        // passes validation.
        return oldState.copy(
            shopperEmail = loadResult.shopperAccount.attributes.email,
            offerData = rebate,
            selectedOfferData = rebate,
            shopperPhoneNumber = null,
        )
    }
}
