/*
 * Formats a child view model as "index:position", where position is its place in the home page's
 * dynamic child list and is -1 when it is absent. For example, index 3 and position 5 give "3:5".
 */
package app.ui

import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.ui.home.AndroidHomePageViewModel
import com.caltano.platform.ui.home.DefaultHomePageViewModel

internal class ChildViewModelIndexFormatter(
    private val homePageViewModel: AndroidHomePageViewModel,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val index = p1 as Int
        val viewModel = p2 as MviViewModel<*, *, *, *>
        return "$index:${(homePageViewModel.viewModel as DefaultHomePageViewModel).dynamicChildViewModels.indexOf(viewModel)}"
    }
}
