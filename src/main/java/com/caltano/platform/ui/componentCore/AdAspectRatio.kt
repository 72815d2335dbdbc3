package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * An enum that holds supported ad's aspect ratios.
 *
 * @property ratio the associated ratio for the enum option as float value.
 */
@Serializable
public enum class AdAspectRatio(public val ratio: Float) {
    /**
     * Only the constant name is serialized; ratio is never part of the encoded form.
     */
    OneToOne(ratio = 1f),
    TwoToOne(ratio = 2f),
    FourToOne(ratio = 4f)
}
