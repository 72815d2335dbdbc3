/*
 * Fills a lazy list from the dynamic child view models of the landing page's composite view model.
 * Each entry is drawn by BriveTecDynamicChild with the visibility space current at build time.
 */
package brand.landing.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import app.zaldavan.DynamicChildIndexFormatter
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.compose.brandlandingpage.BriveTecDynamicChild
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecPageScreenViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel

/** Builds the brand landing page list: one item per dynamic child view model. */
internal class BriveTecContentBuilder(
   private val screenViewModel: AndroidBriveTecPageScreenViewModel,
   private val visibilityContainerState: MutableState<VisibilitySpace>,
) : (LazyListScope, BriveTecPageViewState) -> Unit {
   /**
    * The state argument is not read, so the items come only from the view model.
    */
   override fun invoke(content: LazyListScope, state: BriveTecPageViewState) {
      // The value is read once, so every item in this pass shares the same visibility space.
      val visibilityContainer = visibilityContainerState.value
      // Throws a ClassCastException if the screen view model's viewModel is not a
      // CompositeViewModel.
      val items = (screenViewModel.viewModel as CompositeViewModel<*, *, *, *, *>).dynamicChildViewModels
      val formatter = DynamicChildIndexFormatter(screenViewModel)

      // Items are keyed by the formatter and use the default content type.
      content.itemsIndexed(items, key = formatter) { _, item ->
         BriveTecDynamicChild(item, visibilityContainer)
      }
   }
}
