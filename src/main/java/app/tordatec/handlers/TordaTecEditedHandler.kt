/*
 * Turns an edit callback for one route entry into an OnTordaTecEdited intent sent to the links
 * view model. The intent is keyed by the entry's ScreenRoute.
 */
package app.tordatec.handlers

import com.caltano.platform.feature.valtaria.alllinks.DefaultValtaRiaViewLinksViewModel
import com.caltano.platform.feature.valtaria.alllinks.OnTordaTecEdited
import com.caltano.platform.framework.config.tordatec.ScreenRoute

internal class TordaTecEditedHandler(
    private val viewModel: DefaultValtaRiaViewLinksViewModel,
    private val entry: Map.Entry<ScreenRoute, String>,
) : (String) -> Unit {
    override fun invoke(link: String) {
        viewModel.onIntent(
            OnTordaTecEdited(
                entry.key,
                "",
            ),
        )
    }
}
