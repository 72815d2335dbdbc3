/*
 * Holds one padding step, which is serialized by its entry name, Small.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Padding steps.
 */
@Serializable
enum class SemanticPadding {
    Small
}
