package app.menu.handlers

import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoModelState
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletIntent

/**
 * kind 0: marks the sort option chosen by the captured intent as checked.
 * Any other kind: sends [WalletIntent.OnRedeemedRewardsClicked] to the captured wallet view model.
 */
class SortOptionsReducer(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * For kind 0 the value must be a LanraRioDemoModelState and the target an
     * OnSortOptionCheckChanged, or the casts throw ClassCastException; other kinds ignore the
     * value and return Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as LanraRioDemoModelState
                val lanraRioViewState = state.lanraRioViewState
                val sortOptionsViewState = lanraRioViewState.sortOptionsViewState
                val updatedSortOptions = if (sortOptionsViewState != null) {
                    // Single select: only options whose id equals the intent id end up checked and
                    // every other option is unchecked, so an unknown id leaves none checked.
                    val options = sortOptionsViewState.options.map { option ->
                        if ((target as LanraRioDemoIntent.OnSortOptionCheckChanged).id == option.id) {
                            option.copy(checked = true)
                        } else {
                            option.copy(checked = false)
                        }
                    }
                    sortOptionsViewState.copy(options = options)
                } else {
                    // Without sort options the field stays null and the intent is never cast.
                    null
                }
                return state.copy(
                    lanraRioViewState = lanraRioViewState.copy(sortOptionsViewState = updatedSortOptions)
                )
            }
            else -> {
                (target as DefaultWalletViewModel).onIntent(WalletIntent.OnRedeemedRewardsClicked)
                return Unit
            }
        }
    }
}
