package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * What a text input takes, which picks the keyboard and whether the text is masked.
 */
@Serializable
enum class SwiftlyInputType {
    Text, Number, Phone, SecureText, Url
}
