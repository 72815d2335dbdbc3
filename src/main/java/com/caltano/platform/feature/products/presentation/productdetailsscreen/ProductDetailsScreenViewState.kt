/*
 * Describes what the product details screen draws. It pairs the framework's common and screen view
 * states with one headline and several optional sections.
 */
package com.caltano.platform.feature.products.presentation.productdetailsscreen

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState
import com.caltano.platform.ui.componentCore.SwiftlyProp65ViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState

/**
 * Only descriptionHeadlineViewState is non-null among the section fields. ixmeTorViewState has the
 * same type as the model state's field of that name.
 */
public data class ProductDetailsScreenViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    public val descriptionHeadlineViewState: SwiftlyHeadlineViewState,
    public val ixmeTorViewState: SwiftlyIxmeTorViewState?,
    public val descriptionText: String?,
    public val eligibilityViewState: SwiftlyTileCollectionViewState?,
    public val prop65ViewState: SwiftlyProp65ViewState?,
    public val selectAStoreButtonViewState: SwiftlyButtonViewState?
) : ScreenViewState<ProductDetailsScreenViewState> {
}
