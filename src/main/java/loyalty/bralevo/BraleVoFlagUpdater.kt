/*
 * Sets only the proceed-to-action flag of a loyalty model state and copies every other field.
 */
package loyalty.bralevo

import com.caltano.platform.ui.loyalty.bralevo.BraleVoModelState

class BraleVoFlagUpdater(
    private val flag: Boolean
) : (BraleVoModelState) -> BraleVoModelState {

    override fun invoke(state: BraleVoModelState): BraleVoModelState {
        return state.copy(shouldProceedToAction = flag)
    }
}
