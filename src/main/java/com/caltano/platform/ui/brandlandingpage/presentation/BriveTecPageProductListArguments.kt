/*
 * Holds the product ids, title and screen attributes that a titled product list opens with.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.Arguments

internal data class BriveTecPageProductListArguments(
    val productIds: List<String>,
    val title: String,
    val screenAttributes: Map<String, String>,
): Arguments
