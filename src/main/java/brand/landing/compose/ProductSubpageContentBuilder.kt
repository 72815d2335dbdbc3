/*
 * Adapts the product subpage content function into a two-argument list builder, passing the view
 * state through unchanged.
 */
package brand.landing.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.compose.brandlandingpage.briveTecProductSubpageContent
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageViewState

/** Builds the product subpage list content with the current visibility space. */
class ProductSubpageContentBuilder(private val visibilityState: MutableState<VisibilitySpace>) :
   (LazyListScope, BriveTecProductSubpageViewState) -> Unit {
   override fun invoke(content: LazyListScope, state: BriveTecProductSubpageViewState) {
      // Reading value here rather than in the constructor picks up the latest visibility space on
      // each build.
      content.briveTecProductSubpageContent(state, visibilityState.value)
   }
}
