/*
 * Ignores its string argument and sends the filter options click intent to the view model, passing
 * false.
 */
package app.componentlibrary.demo

import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent

class FilterOptionsClickAction(
    private val viewModel: LanraRioDemoViewModelAndroid,
) : (String) -> Unit {
    override fun invoke(unused: String) {
        viewModel.onIntent(LanraRioDemoIntent.OnFilterOptionsClicked(false))
    }
}
