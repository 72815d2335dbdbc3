package com.caltano.platform.componentlibrary.compose.util

/**
 * What the fake view state preview shows: every fake in a list, or the one picked from a menu.
 */
enum class PreviewType {
    All,
    Selected,
}
