/*
 * Three thicknesses, declared thinnest to thickest and serialized by name.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Divider line thickness.
 */
@Serializable
enum class SwiftlyDividerThickness {
    Thin, Standard, Thick
}
