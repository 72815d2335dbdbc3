/*
 * One nutrition entry of a recipe as a name and value string.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class RecipeSLPItemWithAdDTONutritionInfoInner(
    val name: String,
    val value: String,
)
