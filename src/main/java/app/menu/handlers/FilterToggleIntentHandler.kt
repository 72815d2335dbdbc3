package app.menu.handlers

import com.caltano.platform.feature.componentlibrary.presentation.lanrario.DefaultLanraRioDemoViewModel
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent

/** Sends a filter options click that flips the expanded flag of the captured intent. */
class FilterToggleIntentHandler(
    val viewModel: DefaultLanraRioDemoViewModel,
    val intent: LanraRioDemoIntent
) : (String) -> Unit {

    /**
     * The view id is ignored; the new intent negates the captured flag, e.g. captured expanded
     * true sends expanded false.
     */
    override fun invoke(viewId: String) {
        val clicked = LanraRioDemoIntent.OnFilterOptionsClicked(
            !(intent as LanraRioDemoIntent.OnFilterOptionsClicked).expanded
        )
        viewModel.onIntent(clicked)
    }
}
