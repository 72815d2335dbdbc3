package com.caltano.platform.ui.componentCore

/**
 * Data class, so equality and hashing depend on title alone.
 */
data class Title(val title: String) : SwiftlyMessageContent() {

}
