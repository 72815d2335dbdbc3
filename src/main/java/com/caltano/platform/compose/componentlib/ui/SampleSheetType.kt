package com.caltano.platform.compose.componentlib.ui

/** The bottom-sheet sample's sheets, one button each, in the order the sample screen shows them. */
enum class SampleSheetType {
    None,
    Empty,
    WithCloseButton,
    WithCloseButtonAndTitle,
    Share,
}
