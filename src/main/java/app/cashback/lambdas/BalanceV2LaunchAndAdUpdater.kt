/*
 * Either copies the launch source from navigation arguments into a balance model, or, for any
 * non-zero kind, writes a received banner ad into a Compose state holder.
 */
package app.cashback.lambdas

import androidx.compose.runtime.MutableState
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2Arguments
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState
import com.caltano.platform.privivan.model.MultipleBannerAd

/** 0=copy(launchSource=arguments.launchSource), 1=store the banner ad in the state holder */
internal class BalanceV2LaunchAndAdUpdater(
    val target: Any,
    val kind: Int,
) : Function1<Any, Any> {
    /**
     * What target holds depends on kind: CashbackBalanceV2Arguments for 0, a MutableState of
     * MultipleBannerAd otherwise; a mismatch throws ClassCastException.
     */
    override fun invoke(input: Any): Any = when (kind) {
        0 -> (input as CashbackBalanceV2ModelState)
            .copy(launchSource = (target as CashbackBalanceV2Arguments).launchSource)
        else -> {
            (target as MutableState<MultipleBannerAd>).value = input as MultipleBannerAd
            Unit
        }
    }
}
