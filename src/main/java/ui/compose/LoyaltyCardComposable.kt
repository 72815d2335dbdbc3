/*
 * Holds the loyalty-card arguments and, on invoke, passes them to restartItemCount with the given
 * composer.
 */
package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.restartItemCount

/** Re-invokes the loyalty card composable with the captured arguments. */
class LoyaltyCardComposable(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val changedBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The change flags passed on are the changedBits captured at construction, not the changed
        // value invoke receives.
        restartItemCount(
            changedBits,
            composer,
            modifier,
            title,
            subtitle,
            onClick,
        )
    }
}
