/*
 * Runs three brand-page view models on a single-thread dispatcher with shared
 * ViewModelDependencies. Their collaborators are reflective proxies that answer by method name.
 * The product subpage test gets products back in reverse order and expects the view model to
 * restore the requested order before passing them to the child product component. It then expects
 * a card tap to come out as an external event. The recipe test checks how blank values are dropped
 * and how entries are bulleted and numbered. The video test checks how the video id is escaped in
 * the player's HTML.
 */
package com.caltano.platform.ui.brandlandingpage

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.stub
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageExternalEvent
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.DefaultBriveTecProductSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeArguments
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.DefaultBriveTecPageRecipeViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoArguments
import com.caltano.platform.ui.brandlandingpage.presentation.video.DefaultBriveTecPageVideoViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerArguments
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerViewModel
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyTalraNoStyle
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J36: a brand page's product subpage keeps the requested order and passes card taps on; its recipe shows the recipe given; its video's id stays text in the player's script. */
@RunWith(RobolectricTestRunner::class)
class BriveTecSubpagesTest {
    private val dependencies = ViewModelDependencies(
        stub(), stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Creates a java.lang.reflect.Proxy for interface T. hashCode and equals use identity, and
     * every other call goes to answer with the method name and its arguments. The arguments are
     * null for methods that take none. A null from answer works only for methods that return an
     * object type, so answer must supply a value for any method with a primitive return type.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { p, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(p)
                "equals" -> p === args[0]
                else -> answer(method.name, args)
            }
        } as T

    /**
     * Sets only the id and name and marks pricing as unavailable. The tests read nothing but the
     * id.
     */
    private fun product(id: String) =
        Product(id, null, id, "", Pricing.Error(PricingError.Unavailable), null, null, null, null, false, null, null, emptyList())

    @Test
    fun theProductSubpageKeepsTheRequestedOrderAndPassesTapsOn() = runBlocking<Unit> {
        withTimeout(10_000) {
            // UNLIMITED capacity means trySend from the proxy never fails, so every onIntent
            // argument is kept for receive.
            val loaded = Channel<Any?>(Channel.UNLIMITED)
            // replay = 1 keeps the emitted tap for a subscriber that arrives later, so the view
            // model sees it however its subscription is timed.
            val childEvents = MutableSharedFlow<ProductComponentExternalEvent>(replay = 1)
            val child = proxy<ProductComponentViewModel> { name, args ->
                when (name) {
                    "getExternalEvents" -> childEvents
                    "getViewStateFlow" -> MutableStateFlow(ProductComponentViewState<SwiftlyHProductCardViewState>(productComponentViewStates = arrayListOf()))
                    "onIntent" -> loaded.trySend(args!![0])
                    else -> null
                }
            }
            val products = proxy<ProductsInteractor> { name, args ->
                if (name == "getProductsByIds") Outcome.Success((args!![1] as List<*>).reversed().map { product(it as String) }) else null
            }
            // The home store state is null.
            val home = proxy<UserHomeStoreInteractor> { name, _ -> if (name == "getUserHomeStoreState") MutableStateFlow(null) else null }
            val viewModel = DefaultBriveTecProductSubpageViewModel(home, products, child, dependencies, dispatcher)

            // The requested order b, a, c is neither sorted nor reversed, so the assertion below
            // catches both sorting and keeping the interactor's order.
            viewModel.onAttached(BriveTecProductSubpageArguments(listOf("b", "a", "c"), "Coffee", mapOf("briveTecPageId" to "coffee")))
            viewModel.onActive()
            // The first intent sent to the child must be OnProductsLoaded; any other intent fails
            // the cast.
            val intent = loaded.receive() as ProductComponentIntent.OnProductsLoaded
            assertEquals(listOf("b", "a", "c"), intent.products.map { it.id })
            // Waits until the top bar shows the title given in the arguments.
            viewModel.viewStateFlow.first { (it.commonScreenViewState.topBarViewState as? SwiftlyTopBarViewState.Simple)?.title == "Coffee" }

            // The child's tap on product a must come out as the subpage's click event, carrying
            // the same map that was passed in the arguments.
            childEvents.emit(ProductComponentExternalEvent.DidTapProductCard("a", 1))
            assertEquals(
                BriveTecProductSubpageExternalEvent.DidClickBriveTecProductSubpageProduct("a", mapOf("briveTecPageId" to "coffee")),
                viewModel.externalEvents.first(),
            )
        }
    }

    @Test
    fun theRecipeBulletsIngredientsNumbersDirectionsAndShowsOnlyTheTimesGiven() = runBlocking<Unit> {
        withTimeout(10_000) {
            val viewModel = DefaultBriveTecPageRecipeViewModel(dispatcher, dependencies)
            // Besides the title, one value is 10 min, one is blank and the rest are null. The
            // ingredients include an empty entry and the directions a blank one.
            viewModel.onAttached(BriveTecPageRecipeArguments(
                "Cold brew", null, "10 min", " ", null, null, null, null, listOf("", "coffee"), listOf("Grind", " ", "Steep"),
                null, null, null, null, null,
            ))
            viewModel.onActive()
            // Skips earlier states until ingredients are built and the title holds the raw recipe
            // name.
            val state = viewModel.viewStateFlow.first { it.ingredients != null && it.title?.semanticText == SemanticText.Raw("Cold brew") }

            // The non-empty ingredient gets a bullet prefix, while the empty one stays empty text
            // with no bullet.
            assertEquals(listOf(SemanticText.Raw(""), SemanticText.Raw("\u2022 coffee")), state.ingredients!!.map { it.semanticText })
            // The blank direction is dropped and numbering carries on, so Steep is numbered 2, not
            // 3.
            assertEquals(listOf("1" to "Grind", "2" to "Steep"), state.directions!!.instructionViewStates.map { it.decoratorText to it.trailingText })
            // A single decorator is shown, because the blank and null values produce none.
            assertEquals(1, (state.info!!.style as SwiftlyTalraNoStyle.Decorators).decoratorViewStates.size)
            // No description was given, so none is shown.
            assertEquals(null, state.description)
        }
    }

    @Test
    fun theVideoIdStaysTextInThePlayerScript() {
        // Every method of this player view model answers null.
        val player = proxy<VideoPlayerViewModel> { _, _ -> null }
        val viewModel = DefaultBriveTecPageVideoViewModel(dispatcher, dependencies, player)
        // The id at the end of the link contains a quote, parentheses and a semicolon.
        val arguments = viewModel.getChildArguments(player, BriveTecPageVideoArguments(1f, 30, 5, "Brew", "https://youtu.be/a1_-');x('"))
        val html = (arguments as VideoPlayerArguments).source.value

        assertTrue(html.contains("videoId: 'a1_-\\u0027\\u0029\\u003bx\\u0028\\u0027',"))
        assertTrue(html.contains("'playlist': 'a1_-\\u0027\\u0029\\u003bx\\u0028\\u0027',"))
    }
}
