/*
 * Declares the contract of the category menu screen: the view model interface and its Android
 * wrapper, the arguments, the one intent, the events sent upward, and the view and model states.
 * The model state holds only this screen's common state and the children's common view state.
 * copyCommon replaces both at once. The factory starts both empty. Every event carries only
 * strings or the ad action type, so nothing here depends on the child view models' own types.
 */
package com.caltano.platform.feature.products.presentation.categorymenuscreen

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.AdActionType

/**
 * The products tab's first screen: the current store, the category grid and two ads.
 */
interface CategoryMenuScreenViewModel : ScreenViewModel<
    CategoryMenuScreenArguments,
    CategoryMenuScreenIntent,
    CategoryMenuScreenViewState,
    CategoryMenuScreenExternalEvent,
    >

/**
 * Keeps the category menu view model for Android, delegating the MVI contract to it.
 */
class AndroidCategoryMenuScreenViewModel(vm: CategoryMenuScreenViewModel) :
    CategoryMenuScreenViewModel,
    MviViewModelWrapper<CategoryMenuScreenArguments, CategoryMenuScreenIntent, CategoryMenuScreenViewState, CategoryMenuScreenExternalEvent>(vm)

/**
 * Carries nothing. The default view model never reads it when it builds each child's arguments.
 */
data object CategoryMenuScreenArguments : Arguments

/**
 * Search is the only intent. Category, store and ad taps reach the screen as child events instead.
 */
sealed class CategoryMenuScreenIntent : Intent {
    /**
     * Comes from the top bar's search icon and leaves at once as DidUserPressSearch.
     */
    data object OnUserPressedSearch : CategoryMenuScreenIntent()
}

sealed class CategoryMenuScreenExternalEvent : ExternalEvent {
    data class DidUserPressCategory(val categoryId: String, val categoryName: String) : CategoryMenuScreenExternalEvent()

    /**
     * url is the category list's linkOutUrl, passed on unchanged.
     */
    data class DidUserTapLinkCategory(val title: String, val url: String) : CategoryMenuScreenExternalEvent()

    data object DidUserPressSearch : CategoryMenuScreenExternalEvent()

    data object DidPressStoreLocator : CategoryMenuScreenExternalEvent()

    /**
     * Built from the DidSelectAd of either ads child, so it does not record which placement the ad
     * came from.
     */
    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : CategoryMenuScreenExternalEvent()
}

/**
 * The screen draws only its top bar, with an empty title, a back button and a search icon.
 */
data class CategoryMenuScreenViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
) : ScreenViewState<CategoryMenuScreenViewState>

/**
 * childrenViewState is kept next to this screen's own commonState so that both can be replaced in
 * a single copy.
 */
data class CategoryMenuScreenModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {
    /**
     * The model state has no other fields, so this copy is the whole state.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) =
        copy(commonState = common, childrenViewState = childrenViewState)
}

/**
 * This is a class, not an object, so each construction yields a new factory.
 */
class CategoryMenuScreenModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CategoryMenuScreenModelState(CommonState(), CommonViewState())
}
