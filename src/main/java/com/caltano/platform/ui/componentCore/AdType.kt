/*
 * Serializable set of four ad kinds, one named Unknown, each encoded by constant name.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public enum class AdType {
    Banner,
    Native,
    Video,
    Unknown,
}
