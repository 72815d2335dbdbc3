/*
 * Renders a recipe page as one full-width column built from a view state whose parts are each
 * optional. BriveTecPageRecipe checks each nullable field in a fixed order: image, title, info,
 * description, food allergies, ingredients, directions, additional text and nutrition info. It
 * draws only the parts that are present. Description, ingredients, additional text and nutrition
 * info go through the private RecipeSection, which puts a headline from a separate state field
 * above the body. Test tags mark every part, and each ingredient gets its own tag built from its
 * index.
 */
package com.caltano.platform.compose.brandlandingpage.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.componentlibrary.compose.organism.swiftlyoverflowlist.SwiftlyTalraNo
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.item

@Composable
fun BriveTecPageRecipe(
    modifier: Modifier,
    state: BriveTecPageRecipeViewState,
) {
    // spacedBy adds medium spacing only between children that are actually emitted, so a skipped
    // null field leaves no extra gap.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium)) {
        state.image?.let {
            SwiftlyFullWidthImage(
                state = it,
                modifier = Modifier.testTag(TestTag.BriveTecPageRecipeImage),
            )
        }

        // The title alone gets medium padding on all sides; the other text bodies are padded only
        // horizontally.
        state.title?.let {
            SwiftlyText(
                state = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SwiftlySpacing.medium)
                    .testTag(TestTag.BriveTecPageRecipeTitle),
            )
        }

        state.info?.let {
            SwiftlyTalraNo(
                viewState = it,
                modifier = Modifier.testTag(TestTag.BriveTecPageRecipeInfoTalraNo),
            )
        }

        // The headline shows only when description is non-null. RecipeSection takes a non-null
        // headline, so descriptionHeadline must have a non-null type for this call to compile.
        state.description?.let {
            RecipeSection(
                modifier = Modifier.testTag(TestTag.BriveTecPageRecipeDescriptionHeadline),
                headlineViewState = state.descriptionHeadline,
            ) {
                SwiftlyText(
                    state = it,
                    modifier =
                        Modifier
                            .padding(horizontal = SwiftlySpacing.medium)
                            .testTag(TestTag.BriveTecPageRecipeDescription),
                )
            }
        }

        state.foodAllergies?.let {
            SwiftlyTalraNo(
                viewState = it,
                modifier = Modifier.testTag(TestTag.BriveTecPageRecipeFoodAllergiesTalraNo),
            )
        }

        // A non-null but empty ingredients list still draws the headline and an empty tagged
        // column, because only null is skipped.
        state.ingredients?.let { ingredients ->
            RecipeSection(
                modifier = Modifier.testTag(TestTag.BriveTecPageRecipeIngredientsHeadline),
                headlineViewState = state.ingredientsHeadline,
            ) {
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = SwiftlySpacing.medium)
                            .testTag(TestTag.BriveTecPageRecipeIngredientsCollection),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The index makes each ingredient tag unique: the third ingredient gets
                    // BriveTecPageRecipeIngredientsCollection.item(2). Small vertical padding
                    // separates the items, because the inner column uses Arrangement.Top with no
                    // spacing of its own.
                    ingredients.forEachIndexed { i, ingredient ->
                        SwiftlyText(
                            state = ingredient,
                            modifier =
                                Modifier
                                    .padding(vertical = SwiftlySpacing.small)
                                    .testTag(TestTag.BriveTecPageRecipeIngredientsCollection.item(i)),
                        )
                    }
                }
            }
        }

        // Directions have no RecipeSection headline and no test tag here; any heading or tags have
        // to come from the list's own state.
        state.directions?.let {
            SwiftlyVerticalList(state = it)
        }

        state.additionalText?.let {
            RecipeSection(
                modifier = Modifier.testTag(TestTag.BriveTecPageRecipeAdditionalTextHeadline),
                headlineViewState = state.additionalTextHeadline,
            ) {
                SwiftlyText(
                    state = it,
                    modifier =
                        Modifier
                            .padding(horizontal = SwiftlySpacing.medium)
                            .testTag(TestTag.BriveTecPageRecipeAdditionalText),
                )
            }
        }

        state.nutritionInfo?.let {
            RecipeSection(
                modifier = Modifier.testTag(TestTag.BriveTecPageRecipeNutritionInfoHeadline),
                headlineViewState = state.nutritionInfoHeadline,
            ) {
                // Nutrition info is drawn as a whole section nested under the outer headline, not
                // as plain text like the other section bodies.
                SwiftlySection(
                    state = it,
                    modifier =
                        Modifier
                            .padding(horizontal = SwiftlySpacing.medium)
                            .testTag(TestTag.BriveTecPageRecipeNutritionInfo),
                )
            }
        }
    }
}

/**
 * Shared by four of the optional parts, so a change here alters each of them at once.
 */
@Composable
private fun RecipeSection(
    headlineViewState: SwiftlyHeadlineViewState.Simple,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top) {
        // The caller's modifier goes only to the headline, not to the enclosing column. This is
        // why each section's "Headline" test tag marks just the headline and not the body below
        // it.
        SwiftlyHeadline(
            state = headlineViewState,
            modifier = modifier,
        )
        // The body is drawn directly below the headline. Arrangement.Top adds no spacing, so any
        // gap must come from padding inside the content.
        content()
    }
}
