package com.caltano.platform.feature.products.presentation.categorypreview

import com.caltano.platform.framework.mvi.MviViewModel

/** One category's products as a horizontal list on the home page, with its ads. */
interface CategoryPreviewViewModel :
    MviViewModel<CategoryPreviewArguments, CategoryPreviewIntent, CategoryPreviewViewState, CategoryPreviewExternalEvent>
