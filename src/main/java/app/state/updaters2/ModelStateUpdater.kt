package app.state.updaters2

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.bannerlist.presentation.BannerListArguments
import com.caltano.platform.feature.bannerlist.presentation.BannerListModelState
import com.caltano.platform.feature.currentstore.presentation.DefaultUsersCurrentStoreViewModel.UsersCurrentStoreModelState

/**
 * kind 0 applies the banner list arguments to a BannerListModelState;
 * any other kind applies the shopper's ways to shop to a UsersCurrentStoreModelState.
 */
class ModelStateUpdater(
    private val payload: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Both p1 and payload are cast according to kind, so a kind paired with the wrong state or
     * payload type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = p1 as BannerListModelState
                val arguments = this.payload as BannerListArguments
                return state.copy(featureId = arguments.featureId, screenId = arguments.screenId)
            }
            else -> {
                val state = p1 as UsersCurrentStoreModelState
                // A null payload is allowed: with no account or no stored ways to shop,
                // shopperWaysToShop is set to null and any earlier value is cleared.
                val account = this.payload as ShopperAccount?
                val rawWaysToShop = account?.attributes?.waysToShop
                val waysToShop = if (account != null && rawWaysToShop != null) WaysToShop.Companion.fromValue(rawWaysToShop) else null
                return state.copy(shopperWaysToShop = waysToShop)
            }
        }
    }
}
