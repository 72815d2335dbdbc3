package com.caltano.platform.ui.brandlandingpage.presentation.productsubpage

import com.caltano.platform.framework.mvi.Arguments

/**
 * Holds the same fields as StartBriveTecProductSubpageScreen, without the event wrapper.
 */
data class BriveTecProductSubpageArguments(
    val productIds: List<String>,
    val title: String,
    val screenAttributes: Map<String, String>,
) : Arguments
