/*
 * Holds the recipe screen's model state: the shared commonState plus the same fifteen nullable
 * recipe fields as BriveTecPageRecipeArguments. The factory builds the starting state with a
 * default CommonState, and copyCommon lets the shared state change without touching the recipe
 * data.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.recipe

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.objects.ListOfPairs

public data class BriveTecPageRecipeModelState(
    override val commonState: CommonState,
    val title: String?,
    val imageUrl: String?,
    val prepTime: String?,
    val cookTime: String?,
    val totalTime: String?,
    val yields: String?,
    val servings: String?,
    val calories: String?,
    val ingredients: List<String>?,
    val directions: List<String>?,
    val description: String?,
    val additionalText: String?,
    val nutritionInfo: ListOfPairs<String, String>?,
    val foodAllergies: List<String>?,
    val type: String?,
) : StateCommon {

    /**
     * Uses the data-class copy, so every recipe field carries over unchanged into the returned
     * instance and only commonState is replaced.
     */
    override fun copyCommon(commonState: CommonState): BriveTecPageRecipeModelState = copy(
        commonState = commonState,
    )
}

/** No recipe fields until the arguments come. */
internal class BriveTecPageRecipeModelStateFactory : ModelStateFactory {
    /**
     * Each recipe field is set to null explicitly because the constructor declares no default
     * values.
     */
    override fun initialModelState() = BriveTecPageRecipeModelState(
        commonState = CommonState(), title = null, imageUrl = null, prepTime = null, cookTime = null, totalTime = null,
        yields = null, servings = null, calories = null, ingredients = null, directions = null, description = null,
        additionalText = null, nutritionInfo = null, foodAllergies = null, type = null,
    )
}
