/*
 * Drives DefaultValtaRiaViewLinksViewModel, which builds one link per ScreenRoute by appending
 * each route's path to the base URL from its arguments, and keeps the links in linkTexts. The
 * search field in searchLinksViewState filters that map. An OnTordaTecEdited intent replaces a
 * single route's link, and clearing the search restores the full map with the edit kept. The
 * encodeUrl hook is swapped for one that wraps text in angle brackets, which makes visible where
 * encoding was applied.
 */
package com.caltano.platform.feature.valtaria.alllinks

import com.caltano.platform.NoRemote
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class ValtaRiaViewLinksTest {

    /**
     * Wrapping in angle brackets marks encoded text, so 'home' becomes '<home>'.
     */
    private fun viewModel() = DefaultValtaRiaViewLinksViewModel(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
        ViewModelDependencies(
            AppConfigurationProviderImpl(NoRemote, AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, true), PlatformConfiguration(), TenantConfiguration())),
            stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl(),
        ),
        encodeUrl = { "<$it>" },
    )

    /**
     * Turns linkTexts into plain strings. The cast throws if any value is not SemanticText.Raw.
     */
    private fun links(state: ValtaRiaViewLinksViewState) = state.linkTexts.mapValues { (it.value.semanticText as SemanticText.Raw).value }

    @Test
    fun everyRouteGetsALinkOnTheBaseUrl_theSearchNarrowsThem_anEditReplacesOne_aOneLinkBaseIsEncoded() = runBlocking {
        val viewModel = viewModel()
        withTimeout(5_000) {
            viewModel.onAttached(ValtaRiaViewLinksArguments("app://"))
            viewModel.onActive()
            val all = links(viewModel.viewStateFlow.first { it.linkTexts.isNotEmpty() })
            assertEquals(ScreenRoute.entries.associateWith { "app://" + it.path }, all)

            // A padded query keeps its spaces in the bar and is searched trimmed; it matches route names, paths and links.
            viewModel.viewState.searchLinksViewState.onValueChanged("  coupons ")
            val found = links(viewModel.viewStateFlow.first { it.linkTexts.size < all.size })
            // A route is kept when 'coupons' appears in its enum name, its path or its link.
            assertEquals(all.filter { (route, url) -> "coupons" in route.name || "coupons" in route.path || "coupons" in url }, found)
            assertEquals("  coupons ", viewModel.viewState.searchLinksViewState.text)

            // Edits a single route's link while the filter is still on.
            viewModel.onIntent(OnTordaTecEdited(ScreenRoute.COUPONS, "app://coupons?edited"))
            viewModel.viewStateFlow.first { links(it)[ScreenRoute.COUPONS] == "app://coupons?edited" }

            // Clearing the query shows every link again, the edited one included.
            viewModel.viewState.searchLinksViewState.onClearTextIconClicked!!("coupons")
            // onClearTextIconClicked is nullable, and !! requires it to be set. The full map
            // equals the original with only COUPONS replaced.
            assertEquals(all + (ScreenRoute.COUPONS to "app://coupons?edited"), links(viewModel.viewStateFlow.first { it.linkTexts.size == all.size }))

            // A OneLink base gets each path URL-encoded.
            val oneLink = viewModel()
            oneLink.onAttached(ValtaRiaViewLinksArguments("https://x.onelink.me/"))
            oneLink.onActive()
            assertEquals("https://x.onelink.me/<home>", links(oneLink.viewStateFlow.first { it.linkTexts.isNotEmpty() })[ScreenRoute.HOME])
        }
    }
}
