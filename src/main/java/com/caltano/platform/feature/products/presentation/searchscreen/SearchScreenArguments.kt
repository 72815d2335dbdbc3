/*
 * Carries the initial search text passed in when the screen is opened.
 */
package com.caltano.platform.feature.products.presentation.searchscreen

import com.caltano.platform.framework.mvi.Arguments

internal data class SearchScreenArguments(
    val query: String
) : Arguments
