/*
 * Serves two roles chosen by kind. With 0 it is a predicate that matches Flags by title; with any
 * other value it forwards a clipped-coupons click to the wallet view model and returns Unit.
 */
package app.products.actions2

import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletIntent

internal class FlagMatchOrClickAction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Both branches cast target and t, so a kind that does not fit the arguments throws
     * ClassCastException.
     */
    override fun invoke(t: Any?): Any? = when (kind) {
        0 -> {
            val candidate = t as Flag
            val targetTitle = (target as Flag).title
            candidate.title == targetTitle
        }
        else -> {
            t as String
            val intent: WalletIntent.OnClippedCouponsClicked = WalletIntent.OnClippedCouponsClicked
            val viewModel = target as DefaultWalletViewModel
            viewModel.onIntent(intent)
            Unit
        }
    }
}
