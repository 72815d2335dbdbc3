package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a recipe.
 *
 * @param foodAllergies list of allergens for the recipe
 */

@Serializable
data class RecipeSLPItemWithAdDTO(

    @SerialName(value = "imageUrl")
    val imageUrl: kotlin.String? = null,

    @SerialName(value = "preparationTime")
    val preparationTime: kotlin.String? = null,

    @SerialName(value = "cookTime")
    val cookTime: kotlin.String? = null,

    @SerialName(value = "totalTime")
    val totalTime: kotlin.String? = null,

    @SerialName(value = "yields")
    val yields: kotlin.String? = null,

    @SerialName(value = "servings")
    val servings: kotlin.String? = null,

    @SerialName(value = "calories")
    val calories: kotlin.String? = null,

    @SerialName(value = "ingredients")
    val ingredients: kotlin.collections.List<kotlin.String>? = null,

    @SerialName(value = "directions")
    val directions: kotlin.collections.List<kotlin.String>? = null,

    @SerialName(value = "description")
    val description: kotlin.String? = null,

    @SerialName(value = "additionalText")
    val additionalText: kotlin.String? = null,

    @SerialName(value = "nutritionInfo")
    val nutritionInfo: kotlin.collections.List<RecipeSLPItemWithAdDTONutritionInfoInner>? = null,

    @SerialName(value = "foodAllergies")
    val foodAllergies: kotlin.collections.List<kotlin.String>? = null,

    @SerialName(value = "title")
    val title: kotlin.String? = null,

    @SerialName(value = "type")
    val type: kotlin.String? = null

)
