package com.caltano.platform.feature.valtaria.alllinks

import app.shoppinglist.actions.PopUpLambda
import app.shoppinglist.actions.TordaTecEditLambda
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SearchBarStyle
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import app.tordatec.handlers.TordaTecEditedHandler
import app.tordatec.handlers.ValtaRiaLinksStateReducer
import app.tordatec.handlers.ValtaRiaStateUpdater
import kotlinx.coroutines.CoroutineDispatcher
import app.fulfillment.lambdas.ScreenArgsReducer
import app.fulfillment.lambdas.SearchQueryReducer
import app.fulfillment.lambdas.StoreSearchScreenLambdas
import app.di.modules2.FlagAndStateMapFunction

internal class DefaultValtaRiaViewLinksViewModel(
  singleThreadDispatcher: CoroutineDispatcher,
  private val viewModelDependencies: ViewModelDependencies,
  private val encodeUrl: FlagAndStateMapFunction,
) : BaseSwiftlyMviModel(
  singleThreadDispatcher,
  ValtaRiaAllLinksModelStateFactory,
  viewModelDependencies
), ValtaRiaViewLinksViewModel{

  override suspend fun handleIntent(
    state: ValtaRiaViewLinksModelState,
    intent: ValtaRiaViewLinksIntent
  ) {
    when (intent) {
      is OnTordaTecEdited -> {
        // Edit intents go through ScreenArgsReducer as a state update; nothing else is done here.
        updateState(ScreenArgsReducer(intent, 1))
      }
      is OnSearchQueryChanged -> {
        updateState(SearchQueryReducer(intent, 1))
      }
    }
  }

  /**
   * Rebuilt from the model state on each mapping, so the callbacks below are bound to this view
   * model.
   */
  override fun mapViewState(currentState: ValtaRiaViewLinksModelState): ValtaRiaViewLinksViewState {
    return ValtaRiaViewLinksViewState(
      commonViewState = mapCommonState(currentState, viewModelDependencies.commonStateMapper),
      tordaTecUrl = currentState.tordaTecUrl,
      titleViewState = SwiftlyTextViewState(
        text = SemanticText.Raw("All Routes"),
        typography = SemanticTypography.TitleBold,
        color = SemanticColor.TextInputTextColor,
      ),
      searchBarViewState = SwiftlySearchBarViewState(
        placeHolderText = "Search Links",
        searchQuery = currentState.searchQuery,
        style = SearchBarStyle.TopBar,
        onSearchQueryChanged = ::onSearchQueryChanged,
        onCancelPressed = ::onCancelPressed,
        onLeadingIconClicked = ::onLeadingIconClicked,
        onClearTextIconClicked = ::onClearTextIconClicked,
        isFocused = false,
        dispatchAction = PopUpLambda(6)
      ),
      links = currentState.searchedLinks.mapValues {
        // Each input's handlers capture its own map entry, so an edit refers back to that key and
        // value.
        SwiftlyTextInputViewState.Bare(
          text = it.value,
          onTextEdited = TordaTecEditedHandler(this, it),
          dispatchAction = StoreSearchScreenLambdas(4),
          onEditClicked = TordaTecEditLambda(1, this, it),
        )
      }
    )
  }

  private fun onSearchQueryChanged(query: String) {
    // Trims once, so "  abc " is stored and dispatched as "abc", with no stray spaces.
    query.trim().apply {
      // The trimmed query is written to state before the intent is handled.
      updateState(ValtaRiaStateUpdater(this))
      onIntent(OnSearchQueryChanged(this))
    }
  }

  private fun onLeadingIconClicked(query: String) = Unit

  private fun onClearTextIconClicked(query: String) {
    // Clearing reuses the normal path with an empty query, so state and intent stay in step.
    onSearchQueryChanged("")
  }

  private fun onCancelPressed(query: String) = Unit

  override fun onAttached(args: ValtaRiaViewLinksArguments) {
    super.onAttached(
      args
    )
    // Runs after the base attach, then applies args through the reducer.
    updateState(
      ValtaRiaLinksStateReducer(
        args,
        this
      )
    )
  }
}
