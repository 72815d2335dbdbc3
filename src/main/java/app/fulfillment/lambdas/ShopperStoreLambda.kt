/*
 * Two state updates chosen by id, each returning a changed copy of the state passed in: case 0
 * sets a store search's ways-to-shop from a shopper account, and any other id ends a cash-out
 * request on the balance summary.
 */
package app.fulfillment.lambdas

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeModelState

class ShopperStoreLambda(
    val source: Any?,
    val id: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        if (id == 0) {
            val shopperAccount = source as ShopperAccount?
            val modeStr = shopperAccount?.attributes?.waysToShop
            // A null account or a missing waysToShop gives null, which clears any earlier
            // userWaysToShop.
            val parsedWayToShop = if (shopperAccount != null && modeStr != null) {
                WaysToShop.fromValue(modeStr)
            } else {
                null
            }

            return (param as FulfillmentStoreSearchScreenModelState).copy(
                userWaysToShop = parsedWayToShop
            )
        } else {
            // StoreSearchStateLambda's default case sets isCashOutLoading to true, and this clears
            // it again; a null source leaves cashOutError null.
            return (param as BalanceSummaryWidgetCompositeModelState).copy(
                isCashOutLoading = false,
                cashOutError = source as Error?
            )
        }
    }
}
