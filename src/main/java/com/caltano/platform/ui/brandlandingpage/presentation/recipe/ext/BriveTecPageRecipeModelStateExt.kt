/*
 * Turns a recipe model state into an info view state that lists preparation, cook and total time,
 * yields, servings and calories as label-value decorators, always in that fixed order. Each field
 * is added only when it is non-null and not blank. When no field qualifies, nothing is returned.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.recipe.ext

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeModelState
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoStyle
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoViewState

/**
 * Returns null, rather than an empty view state, when every field is null or blank.
 */
internal fun BriveTecPageRecipeModelState.asInfoViewState(stringProvider: SwiftlyStringProvider): SwiftlyTalraNoViewState? {
    // Decorators are collected in insertion order, and that order is the display order.
    val decorators = mutableListOf<SwiftlyDecoratorViewState>()

    // A blank value such as "  " is skipped in the same way as null.
    prepTime?.also { value ->
        if (value.isNotBlank()) {
            // The id is the list size before the add, so ids run "0", "1", "2" in display order.
            // For example, with only cookTime and calories present, their ids are "0" and "1".
            decorators.add(
                buildDecoratorViewState(
                    id = decorators.size.toString(),
                    label = stringProvider.string(Strings.brand_landing_page_recipe_preparation_time),
                    value = value,
                ),
            )
        }
    }
    cookTime?.also { value ->
        if (value.isNotBlank()) {
            decorators.add(
                buildDecoratorViewState(
                    id = decorators.size.toString(),
                    label = stringProvider.string(Strings.brand_landing_page_recipe_cook_time),
                    value = value,
                ),
            )
        }
    }

    totalTime?.also { value ->
        if (value.isNotBlank()) {
            decorators.add(
                buildDecoratorViewState(
                    id = decorators.size.toString(),
                    label = stringProvider.string(Strings.brand_landing_page_recipe_total_time),
                    value = value,
                ),
            )
        }
    }

    yields?.also { value ->
        if (value.isNotBlank()) {
            decorators.add(
                buildDecoratorViewState(
                    id = decorators.size.toString(),
                    label = stringProvider.string(Strings.brand_landing_page_recipe_yields),
                    value = value,
                ),
            )
        }
    }

    servings?.also { value ->
        if (value.isNotBlank()) {
            decorators.add(
                buildDecoratorViewState(
                    id = decorators.size.toString(),
                    label = stringProvider.string(Strings.brand_landing_page_recipe_servings),
                    value = value,
                ),
            )
        }
    }

    calories?.also { value ->
        if (value.isNotBlank()) {
            decorators.add(
                buildDecoratorViewState(
                    id = decorators.size.toString(),
                    label = stringProvider.string(Strings.brand_landing_page_recipe_calories),
                    value = value,
                ),
            )
        }
    }

    return if (decorators.isEmpty()) {
        null
    } else {
        // The else branch runs only when decorators is non-empty, so isExpanded is always true
        // here.
        SwiftlyTalraNoViewState(
            style = SwiftlyTalraNoStyle.Decorators(decorators),
            headlineViewState = null,
            isExpanded = decorators.isNotEmpty(),
        )
    }
}

/**
 * The label and value both go in as raw semantic text inside an Info decorator style.
 */
private fun buildDecoratorViewState(id: String, label: String, value: String) =
    SwiftlyDecoratorViewState(
        id = id,
        style = SwiftlyDecoratorStyle.Info(SemanticText.Raw(label), SemanticText.Raw(value)),
    )
