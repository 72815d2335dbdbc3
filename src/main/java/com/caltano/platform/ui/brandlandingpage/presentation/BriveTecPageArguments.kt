/*
 * Holds the single internal name that this page is opened with as its arguments.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.Arguments

internal data class BriveTecPageArguments(
    val internalName: String,
) : Arguments
