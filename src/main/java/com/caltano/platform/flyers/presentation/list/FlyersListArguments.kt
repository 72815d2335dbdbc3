/*
 * Input arguments for the flyers list; store id and preview token may each be null.
 */
package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.framework.mvi.Arguments

data class FlyersListArguments(
    val storeId: String?,
    val previewToken: String?,
) : Arguments
