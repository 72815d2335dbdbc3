package com.caltano.platform.ui.componentCore

/**
 * The line above a store in a store list, telling it opens or closes soon.
 */
data class StoreListTimeInfo(
    val text: String,
    val type: Type,
) {
    enum class Type { OpeningSoon, ClosingSoon }
}
