/*
 * Carries the recipe content handed to the brand landing page's recipe screen. Every field is
 * nullable, so any part of a recipe may be absent.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.recipe

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.objects.DefaultListOfPairs

/**
 * Each field reappears by name in BriveTecPageRecipeModelState, where nutritionInfo is typed as
 * ListOfPairs rather than DefaultListOfPairs.
 */
public data class BriveTecPageRecipeArguments(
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
    val nutritionInfo: DefaultListOfPairs<String, String>?,
    val foodAllergies: List<String>?,
    val type: String?,
) : Arguments
