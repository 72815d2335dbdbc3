/*
 * Reducer that rebuilds the links screen state from its arguments. It makes one URL for each
 * ScreenRoute by appending the route's path to the base tordaTec URL.
 */
package app.tordatec.handlers

import com.caltano.platform.feature.valtaria.alllinks.DefaultValtaRiaViewLinksViewModel
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksArguments
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksModelState as ModelState
import com.caltano.platform.framework.config.tordatec.ScreenRoute

internal class ValtaRiaLinksStateReducer(
    private val arguments: ValtaRiaViewLinksArguments,
    private val viewModel: DefaultValtaRiaViewLinksViewModel,
) : (ModelState) -> ModelState {
    /**
     * Because copy is used, all other fields of the state, such as searchQuery, carry over
     * unchanged.
     */
    override fun invoke(state: ModelState): ModelState {
        val tordaTecUrl = arguments.tordaTecUrl
        // When the base URL contains "onelink", the path goes through viewModel.encodeUrl before
        // it is appended. Otherwise it is appended as is, so base B and path /p give B/p.
        val linkUrls = ScreenRoute.entries.associateWith { route ->
            if (tordaTecUrl.contains("onelink")) {
                tordaTecUrl + viewModel.encodeUrl(route.path)
            } else {
                tordaTecUrl + route.path
            }
        }
        val links = ScreenRoute.entries.associateWith { route ->
            if (tordaTecUrl.contains("onelink")) {
                tordaTecUrl + viewModel.encodeUrl(route.path)
            } else {
                tordaTecUrl + route.path
            }
        }
        // links and linkUrls hold equal contents, one entry per ScreenRoute; tordaTecUrl is
        // copied from the arguments.
        return state.copy(
            tordaTecUrl = tordaTecUrl,
            links = links,
            linkUrls = linkUrls,
        )
    }
}
