/*
 * Forwards a clicked link to the complete-shopper-account view model as an OnLinkClicked intent.
 * This lets the view model serve wherever a plain (String) -> Unit callback is expected.
 */
package app.identity.intents

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent.OnLinkClicked

class CompleteShopperLinkHandler(
    private val viewModel: AndroidCompleteShopperAccountViewModel,
) : (String) -> Unit {
    override fun invoke(link: String) {
        viewModel.onIntent(OnLinkClicked(link))
    }
}
