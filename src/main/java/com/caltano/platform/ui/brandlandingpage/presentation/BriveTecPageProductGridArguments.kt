/*
 * Holds the product ids and screen attributes that a product grid section starts from.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.Arguments

internal data class BriveTecPageProductGridArguments(
    val productIds: List<String>,
    val screenAttributes: Map<String, String>,
) : Arguments
