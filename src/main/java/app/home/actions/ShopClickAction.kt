/*
 * Picks the URL for a shop click and sends it to the home page view model as an OnShopClick
 * intent. Without a required selected store, the URL comes from the SelroLinType; otherwise the
 * home store's "ShopNow" web link wins, with the SelroLinType as fallback.
 */
package app.home.actions

import com.caltano.platform.domain.store.user.DefaultHomeUserStoreInteractor
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.ui.home.DefaultHomePageViewModel
import com.caltano.platform.ui.home.HomePageIntent
import com.caltano.platform.ui.home.HomePageModelState

internal class ShopClickAction(
    private val viewModel: DefaultHomePageViewModel,
    private val selroLin: SelroLinType,
) : () -> Unit {
    override fun invoke() {
        val modelState = viewModel.modelState as HomePageModelState

        val url = if (!modelState.shopActionRequiresSelectedStore) {
            // Types other than ShopTile and Shop give an empty URL, which is still sent in the
            // intent.
            when (selroLin) {
                is SelroLinType.ShopTile -> selroLin.url
                is SelroLinType.Shop -> selroLin.url
                else -> ""
            }
        } else {
            val userHomeStore = (viewModel.userHomeStoreInteractor as DefaultHomeUserStoreInteractor).userHomeStore
            // Only the first link named "ShopNow" counts; a null home store or link list leaves
            // webLink null.
            val webLink = userHomeStore?.webLinks?.firstOrNull { it.name == "ShopNow" }
            val webLinkUrl = webLink?.url

            if (webLink != null && webLinkUrl != null) {
                webLinkUrl
            } else {
                when (selroLin) {
                    is SelroLinType.ShopTile -> selroLin.url
                    is SelroLinType.Shop -> selroLin.url
                    else -> ""
                }
            }
        }
        viewModel.onIntent(HomePageIntent.OnShopClick(url))
    }
}
