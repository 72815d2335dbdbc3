/*
 * Serializable choice between two ad loading strategies, encoded by constant name.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public enum class AdLoadingStrategy {
    Immediate,
    Visibility,
}
