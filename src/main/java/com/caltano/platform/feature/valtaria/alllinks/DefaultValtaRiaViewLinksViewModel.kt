/*
 * Drives a screen that lists one link per screen route and filters them by a search query.
 * onAttached builds the full links map from the base URL in the arguments. The search bar
 * callbacks store the typed query and dispatch OnSearchQueryChanged, and handleIntent recomputes
 * searchedLinks from links and the query. State keeps links as the full map and searchedLinks as
 * its filtered subset, and mapViewState turns only that subset into styled texts. Links are only
 * built in onAttached.
 */
package com.caltano.platform.feature.valtaria.alllinks

import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SearchBarStyle
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultValtaRiaViewLinksViewModel(
  singleThreadDispatcher: CoroutineDispatcher,
  private val viewModelDependencies: ViewModelDependencies,
  private val encodeUrl: (String) -> String?,
) : BaseSwiftlyMviModel<ValtaRiaViewLinksModelState, ValtaRiaViewLinksArguments, ValtaRiaViewLinksIntent, ValtaRiaViewLinksViewState, ValtaRiaViewLinksExternalEvent>(
  singleThreadDispatcher,
  ValtaRiaAllLinksModelStateFactory,
  viewModelDependencies
), ValtaRiaViewLinksViewModel {

  override suspend fun handleIntent(
    state: ValtaRiaViewLinksModelState,
    intent: ValtaRiaViewLinksIntent
  ) {
    when (intent) {
      is OnTordaTecEdited -> {
        // An edited link replaces that route's link; the shown links follow the current query.
        updateState {
          // Adding the pair yields a new map and overwrites any entry already held for that route;
          // searchedLinks is then rebuilt from it using the trimmed stored query.
          val edited = links + (intent.screenRoute to intent.linkUrl)
          copy(links = edited, searchedLinks = search(edited, searchQuery.trim()))
        }
      }
      is OnSearchQueryChanged -> {
        // Filters the full map, not the current results, so shortening the query brings links
        // back; matching with contains is case-sensitive.
        updateState { copy(searchedLinks = search(links, intent.query)) }
      }
    }
  }

  // A blank query shows every link; otherwise the links whose route name, path or URL holds it.
  private fun search(links: Map<ScreenRoute, String>, query: String): Map<ScreenRoute, String> =
    if (query.isBlank()) links
    else links.filter { (route, url) -> route.name.contains(query) || route.path.contains(query) || url.contains(query) }

  /**
   * Only searchedLinks become link texts, so a route filtered out by the query is not rendered at
   * all.
   */
  override fun mapViewState(currentState: ValtaRiaViewLinksModelState): ValtaRiaViewLinksViewState {
    return ValtaRiaViewLinksViewState(
      commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
      tordaTecUrl = currentState.tordaTecUrl,
      titleText = SwiftlyTextViewState(
        semanticText = SemanticText.Raw("All Routes"),
        typography = SemanticTypography.TitleBold,
        semanticColor = SemanticColor.TextInputTextColor,
      ),
      searchLinksViewState = SwiftlySearchBarViewState(
        text = currentState.searchQuery,
        hint = "Search Links",
        style = SearchBarStyle.TopBar,
        onValueChanged = ::onSearchQueryChanged,
        onCancelPressed = ::onCancelPressed,
        onLeadingIconClicked = ::onLeadingIconClicked,
        onClearTextIconClicked = ::onClearTextIconClicked,
      ),
      linkTexts = LinkedHashMap(
        currentState.searchedLinks.mapValues {
          // Each URL becomes body-styled raw text keyed by its route, and the LinkedHashMap keeps
          // the iteration order of searchedLinks.
          SwiftlyTextViewState(
            semanticText = SemanticText.Raw(it.value),
            typography = SemanticTypography.BodyRegular,
            semanticColor = SemanticColor.TextInputTextColor,
          )
        }
      ),
    )
  }

  private fun onSearchQueryChanged(query: String) {
    // Stores the query as typed and dispatches it trimmed, so "  abc " searches for "abc".
    query.trim().apply {
      // The typed query is written to state before the intent is handled.
      updateState { copy(searchQuery = query) }
      onIntent(OnSearchQueryChanged(this))
    }
  }

  /**
   * Ignores the query, so the leading icon has no effect on this screen.
   */
  private fun onLeadingIconClicked(query: String) = Unit

  private fun onClearTextIconClicked(query: String) {
    // Clearing goes through the same path, so the stored query becomes empty and the blank query
    // shows every link again.
    onSearchQueryChanged("")
  }

  private fun onCancelPressed(query: String) = Unit

  override fun onAttached(arguments: ValtaRiaViewLinksArguments) {
    super.onAttached(arguments)
    // Each route's link is the base URL followed by its path, URL-encoded for OneLink bases.
    val tordaTecUrl = arguments.tordaTecUrl
    val links = ScreenRoute.entries.associateWith { route ->
      if (tordaTecUrl.contains("onelink")) tordaTecUrl + encodeUrl(route.path) else tordaTecUrl + route.path
    }
    // searchedLinks is rebuilt from the new links with the stored query trimmed, so a blank stored
    // query shows all of them.
    updateState { copy(tordaTecUrl = tordaTecUrl, links = links, searchedLinks = search(links, searchQuery.trim())) }
  }
}
