package com.caltano.platform.ui.componentCore

/**
 * Data class, so equality and hashing depend on preview alone.
 */
data class Preview(val preview: String) : SwiftlyMessageContent() {

}
