package com.caltano.platform.compose.componentlib.ui

/** The refine drawer sample's sheets, one button each, in the order the sample screen shows them. */
enum class OpenSheet {
    SortBy,
    RefineBrandRow,
    FullScreenRefine,
}
