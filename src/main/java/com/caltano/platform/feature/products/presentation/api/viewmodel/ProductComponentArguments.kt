package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.framework.mvi.Arguments

/**
 * categoryId and briveTecPageId may be null, while showCircularPromoInfo must always be given.
 */
public data class ProductComponentArguments(
    public val productComponentType: ProductComponentViewStateType,
    public val categoryId: String?,
    public val briveTecPageId: String?,
    public val showCircularPromoInfo: Boolean,
) : Arguments
