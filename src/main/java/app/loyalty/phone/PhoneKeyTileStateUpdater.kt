/*
 * A state-reducer function that returns a loaded, error-free phone tile state with the given label
 * and background flag. The state is copied from the view model's modelState at call time.
 */
package app.loyalty.phone

import com.caltano.platform.ui.loyalty.common.phone.DefaultPhoneKeyTileViewModel
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileModelState

internal class PhoneKeyTileStateUpdater(
    private val viewModel: DefaultPhoneKeyTileViewModel,
    private val label: String,
    private val enabled: Boolean,
) : (PhoneKeyTileModelState) -> PhoneKeyTileModelState {
    // The incoming state is ignored; the view model's current state is copied instead.
    override fun invoke(current: PhoneKeyTileModelState): PhoneKeyTileModelState =
        viewModel.modelState.copy(
            errorMessage = null,
            phoneNumberLabel = label,
            isLoading = false,
            backgroundEnabled = enabled,
        )
}
