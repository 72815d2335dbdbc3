/*
 * Acts as a (String) -> Unit click callback that sends the view model an external-URL intent built
 * from one configured bottom navigation entry.
 */
package app.wallet2

import com.caltano.platform.framework.config.WalletBottomNavigationEntry
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletIntent

internal class WalletExternalUrlClickHandler(
    private val entry: WalletBottomNavigationEntry.ExternalUrl,
    private val titles: List<String>,
    private val viewModel: DefaultWalletViewModel,
) : (String) -> Unit {
    override fun invoke(title: String) {
        viewModel.onIntent(
            WalletIntent.OnBottomNavigationExternalUrlClicked(
                title = titles[entry.details.index],
                url = entry.details.url,
            ),
        )
    }
}
