/*
 * Acts as a (String) -> Unit click callback that sends the wallet view model a static-image intent
 * whose URL comes from the wallet config captured at construction.
 */
package app.wallet2

import com.caltano.platform.framework.config.BottomSegmentStaticImage.Remote
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletIntent
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

internal class WalletStaticImageClickHandler(
    private val viewModel: DefaultWalletViewModel,
    private val walletState: WalletModelState,
) : (String) -> Unit {
    override fun invoke(segmentImageUrl: String) {
        // Falls back to an empty string when the static image is not a remote one
        val url = (walletState.walletConfig.bottomSegmentStaticImage as? Remote)?.fallback
            ?: (viewModel.dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.common_empty)
        viewModel.onIntent(
            WalletIntent.OnStaticImageClicked(url),
        )
    }
}
