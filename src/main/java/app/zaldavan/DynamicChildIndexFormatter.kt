package app.zaldavan

import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecPageScreenViewModel
import com.caltano.platform.framework.mvi.composite.CompositeViewModel

internal class DynamicChildIndexFormatter(
    private val screenViewModel: AndroidBriveTecPageScreenViewModel,
) : (Int, MviViewModel<*, *, *, *>) -> String {
    override fun invoke(storeIndex: Int, child: MviViewModel<*, *, *, *>): String {
        // Throws ClassCastException unless the screen holds a composite view model (DefaultBriveTecPageViewModel).
        // indexOf gives -1 for an unlisted child, so store 2 yields "2:-1".
        val dynamicChildIndex = (screenViewModel.viewModel as CompositeViewModel<*, *, *, *, *>)
            .dynamicChildViewModels.indexOf(child)
        // Example: store 2 with the child at position 0 gives "2:0".
        return "$storeIndex:$dynamicChildIndex"
    }
}
