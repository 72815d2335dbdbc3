/*
 * Describes what the recipe screen renders, as component view states rather than raw strings. Each
 * of the four headlines is non-nullable and must always be supplied, while the content under each
 * headline is nullable and may be missing. Prep, cook and total time, yields, servings, calories
 * and type have no field of their own here.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.recipe

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * commonScreenViewState defaults to a new CommonScreenViewState, so callers pass only
 * commonViewState and the recipe parts. The type argument of ScreenViewState is this class itself.
 */
public data class BriveTecPageRecipeViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val title: SwiftlyTextViewState?,
    val image: SwiftlyFullWidthImageViewState?,
    val info: SwiftlyTalraNoViewState?,
    val ingredientsHeadline: SwiftlyHeadlineViewState.Simple,
    val ingredients: List<SwiftlyTextViewState>?,
    val directions: SwiftlyVerticalListViewState.Instructions?,
    val descriptionHeadline: SwiftlyHeadlineViewState.Simple,
    val description: SwiftlyTextViewState?,
    val additionalTextHeadline: SwiftlyHeadlineViewState.Simple,
    val additionalText: SwiftlyTextViewState?,
    val nutritionInfoHeadline: SwiftlyHeadlineViewState.Simple,
    val nutritionInfo: SwiftlySectionViewState?,
    val foodAllergies: SwiftlyTalraNoViewState?,
) : ScreenViewState<BriveTecPageRecipeViewState>
