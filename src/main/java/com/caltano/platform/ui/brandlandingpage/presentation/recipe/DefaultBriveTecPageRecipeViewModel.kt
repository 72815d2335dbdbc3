/*
 * Builds the display state for a recipe detail page from values handed in when the screen is
 * attached. onAttached copies every recipe field from the arguments into the model state through
 * updateState, and the base MVI model turns that state into a view state through mapViewState.
 * That view state is made of text, image, instruction, row and decorator states. While the base's
 * dataLoadState is Initialized or Loading, most pieces are flagged or replaced as skeletons. The
 * intent type is Nothing, so the screen takes no user intents and only reacts to its arguments and
 * load state.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.recipe

import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.ext.asInfoViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyInstructionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoStyle
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.coroutines.CoroutineDispatcher

class DefaultBriveTecPageRecipeViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<BriveTecPageRecipeModelState, BriveTecPageRecipeArguments, Nothing, BriveTecPageRecipeViewState, ExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = BriveTecPageRecipeModelStateFactory(),
    dependencies = viewModelDependencies,
), BriveTecPageRecipeViewModel {

    /**
     * Calls the base first, then copies all fifteen recipe fields from the arguments in one copy;
     * any field that arrives null stays null, and mapViewState then leaves out the matching view
     * piece.
     */
    override fun onAttached(args: BriveTecPageRecipeArguments) {
        super.onAttached(args)

        updateState {
            copy(
                title = args.title, imageUrl = args.imageUrl, prepTime = args.prepTime, cookTime = args.cookTime,
                totalTime = args.totalTime, yields = args.yields, servings = args.servings, calories = args.calories,
                ingredients = args.ingredients, directions = args.directions, description = args.description,
                additionalText = args.additionalText, nutritionInfo = args.nutritionInfo, foodAllergies = args.foodAllergies, type = args.type,
            )
        }
    }

    /**
     * The headline states for ingredients, description, additional text and nutrition are built on
     * every call, even when their content resolves to null; only the directions headline and the
     * food allergy headline depend on their data.
     */
    override fun mapViewState(currentState: BriveTecPageRecipeModelState): BriveTecPageRecipeViewState {
        // True while the base model's load state is Initialized or Loading, and then content is
        // drawn as skeletons; it is read from the base's dataLoadState rather than from
        // currentState.
        val isViewRendered = dataLoadState is LoadState.Initialized || dataLoadState is LoadState.Loading
        return BriveTecPageRecipeViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            title = currentState.title?.let { title ->
                when (isViewRendered) {
                    // The skeleton carries no text, but a null title still yields no title view at
                    // all, even while loading.
                    true -> SwiftlyTextViewState.skeleton()
                    false -> SwiftlyTextViewState(
                        semanticText = SemanticText.Raw(value = title),
                        typography = SemanticTypography.TitleLargeHeavy,
                        semanticColor = SemanticColor.LayoutOnSurface,
                    )
                }
            },
            image = currentState.imageUrl?.let { url ->
                SwiftlyFullWidthImageViewState(
                    imageSource = SwiftlyImageSource.Remote(
                        urlString = url,
                        imageType = SwiftlyImageSource.ImageType.Generic,
                    ),
                    skeleton = isViewRendered,
                )
            },
            info = currentState.asInfoViewState(viewModelDependencies.stringProvider),
            ingredientsHeadline = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.brand_landing_page_recipe_ingredients_title),
            ),
            ingredients = currentState.ingredients
                ?.takeUnless { it.isEmpty() }
                ?.mapIndexed { index, item ->
                    val bulletItem = if (item.isBlank()) item else "\u2022 $item"
                    // An empty ingredient list becomes null rather than an empty list. Blank
                    // entries are kept but get no bullet, so "2 eggs" shows as "• 2 eggs" while ""
                    // stays "". Each id is the item's position in the unfiltered list.
                    SwiftlyTextViewState(
                        id = index.toString(),
                        semanticText = SemanticText.Raw(value = bulletItem),
                        typography = SemanticTypography.BodyRegular,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        skeleton = isViewRendered,
                    )
                },
            directions = currentState.directions
                ?.takeUnless { it.isEmpty() }
                ?.let { directions ->
                    SwiftlyVerticalListViewState.Instructions(
                        headlineViewState = SwiftlyHeadlineViewState.Simple(
                            title = SemanticText.Res(Strings.brand_landing_page_recipe_directions),
                        ),
                        instructionViewStates = directions
                            .filter { it.trim().length > 0 }
                            .mapIndexed { index, item ->
                                val number = index + 1
                                // Blank directions are dropped before numbering, so the numbers
                                // stay consecutive. For example ["Mix", " ", "Bake"] yields 1
                                // "Mix" with id "0" and 2 "Bake" with id "1". A list holding only
                                // blank entries still passes the isEmpty check and gives a
                                // headline with no steps.
                                SwiftlyInstructionViewState(
                                    id = index.toString(),
                                    decoratorText = number.toString(),
                                    trailingText = item,
                                    isSkeleton = isViewRendered,
                                )
                            },
                    )
                },
            descriptionHeadline = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.brand_landing_page_recipe_description_title),
            ),
            description = currentState.description
                ?.takeIf { it.isNotEmpty() }
                ?.let { description ->
                    SwiftlyTextViewState(
                        semanticText = SemanticText.Raw(value = description),
                        typography = SemanticTypography.BodyRegular,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        skeleton = isViewRendered,
                    )
                },
            additionalTextHeadline = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.brand_landing_page_recipe_additional_info_title)
            ),
            additionalText = currentState.additionalText
                ?.takeIf { it.isNotEmpty() }
                ?.let { additionalText ->
                    SwiftlyTextViewState(
                        semanticText = SemanticText.Raw(value = additionalText),
                        typography = SemanticTypography.BodyRegular,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        skeleton = isViewRendered,
                    )
                },
            nutritionInfoHeadline = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Res(Strings.brand_landing_page_recipe_nutrition_info_title)
            ),
            nutritionInfo = currentState.nutritionInfo
                ?.takeIf { it.list.isNotEmpty() }
                ?.let { info ->
                    SwiftlySectionViewState(
                        rows = info.list.mapIndexed { index, pair ->
                            when (isViewRendered) {
                                // One skeleton row is made per nutrition pair, so the placeholder
                                // count matches the real row count once loading ends.
                                true -> SwiftlyRowViewState.Skeleton(showDivider = true)

                                // The first value of each pair is the accent-colored label and the
                                // second is the subtitle. Taps go to the shared rowAction, which
                                // does nothing.
                                false -> SwiftlyRowViewState.MultiLineSmallLabel(
                                    id = index.toString(),
                                    labelText = pair.first,
                                    labelColor = SemanticColor.AccentsPrimary,
                                    subtitleText = pair.second,
                                    showDivider = true,
                                    tapAction = rowAction,
                                )
                            }
                        }
                    )
                },
            foodAllergies = currentState.foodAllergies
                ?.let { foodAllergies ->
                    SwiftlyTalraNoViewState(
                        style = SwiftlyTalraNoStyle.Decorators(
                            decoratorViewStates = foodAllergies.mapIndexed { index, item ->
                                SwiftlyDecoratorViewState(
                                    id = index.toString(),
                                    style = SwiftlyDecoratorStyle.Secondary(semanticLeadingText = SemanticText.Raw(item)),
                                )
                            }
                        ),
                        headlineViewState = when {
                            // A null allergy list gives no view at all. An empty list gives a view
                            // with no decorators and no headline. isExpanded below is false only
                            // for an empty list while loading.
                            foodAllergies.isNotEmpty() -> when (isViewRendered) {
                                // While loading, a non-empty list keeps its decorator chips but
                                // shows a skeleton headline.
                                true -> SwiftlyHeadlineViewState.Skeleton()

                                false -> SwiftlyHeadlineViewState.Simple(
                                    title = SemanticText.Res(Strings.brand_landing_page_recipe_food_allergies_title),
                                )
                            }

                            else -> null
                        },
                        isExpanded = !isViewRendered || foodAllergies.isNotEmpty(),
                    )
                }
        )
    }

    /**
     * Nothing has no instances, so this body can never be reached with a real intent.
     */
    override suspend fun handleIntent(state: BriveTecPageRecipeModelState, intent: Nothing) {
    }

    companion object {
        /**
         * Kept in the companion so that every rebuild of the nutrition rows passes the same lambda
         * instance.
         */
        private val rowAction: (String) -> Unit = { /* NO - ACTION */ }
    }
}
