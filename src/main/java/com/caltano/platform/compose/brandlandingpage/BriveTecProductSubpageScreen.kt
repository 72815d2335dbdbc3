/*
 * Adds the brand landing page product subpage to a lazy list as one item, passing the view state
 * and visibility container unchanged to BriveTecProductSubpageLambda.
 */
package com.caltano.platform.compose.brandlandingpage

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageViewState

fun LazyListScope.briveTecProductSubpageContent(
    state: BriveTecProductSubpageViewState,
    visibilityContainer: VisibilitySpace
) {
    item {
        BriveTecProductSubpageLambda(
            state = state,
            visibilityContainer = visibilityContainer
        )
    }
}
