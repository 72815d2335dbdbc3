/*
 * Pairs a configuration type with a hidden flag as an Arguments implementation.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.Arguments

internal data class MutableConfigurationArguments(
    val type: MutableConfigurationType,
    val hidden: Boolean,
) : Arguments
