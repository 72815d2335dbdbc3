package brand.landing.compose

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.compose.brandlandingpage.briveTecProductSubpageContent
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageViewState

/** Builds the product subpage list content with the current visibility space. */
class ProductSubpageContentBuilder(private val visibilityState: MutableState<VisibilitySpace>) :
   (LazyListIntervalContent, BriveTecProductSubpageViewState) -> Unit {
   override fun invoke(content: LazyListIntervalContent, state: BriveTecProductSubpageViewState) {
      // The visibility space is read on every invocation, so a later change to the state is used
      // on the next build.
      briveTecProductSubpageContent(content, state, visibilityState.value)
   }
}
