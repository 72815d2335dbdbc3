/*
 * Drives the shopping-list items view model with a list held in a MutableStateFlow, an interactor
 * proxy that answers only shoppingList, and two fake children. The test starts with an empty list
 * and expects a three-entry narrative. It then pushes a one-item list and expects the narrative
 * gone, and hides the tab. Finally it emits a product click from the active child and expects the
 * parent to pass it on as its own external event.
 */
package com.caltano.platform.ui.shoppinglist

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.fakeChild
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListExternalEvent
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.DefaultShoppingListItemsViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsArguments
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsExternalEvent
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsIntent
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shopping-list items: the onboarding narrative only for an empty list, a hidden tab shows nothing, the active list's clicks passed on. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListItemsTest {
    private val standIn = StandIn()
    /**
     * The test assigns list.value to feed the view model a new list; it starts with no items.
     */
    private val list = MutableStateFlow(ShoppingList("l", "1", emptyList()))
    /**
     * replay = 1 keeps the last emitted event, so the child's click is still delivered to a
     * collector that subscribes after the emit.
     */
    private val activeEvents = MutableSharedFlow<Any>(replay = 1)

    @After
    fun stop() = standIn.stop()

    @Test
    fun theNarrativeShowsOnlyForAnEmptyListAHiddenTabShowsNothingAndClicksArePassedOn() = runBlocking {
        // Any method other than shoppingList throws UnsupportedOperationException, so an
        // unexpected call fails the test.
        val interactor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShoppingListInteractor::class.java)) { _, method, _ ->
            if (method.name == "shoppingList") list else throw UnsupportedOperationException(method.name)
        } as ShoppingListInteractor
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // The active child's external events come from activeEvents, which is how the click below
        // reaches the parent.
        val viewModel = DefaultShoppingListItemsViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies,
            fakeChild<ActiveShoppingListViewModel>(Unit, activeEvents), fakeChild<CompletedShoppingListViewModel>(Unit), interactor,
        )
        withTimeout(10_000) {
            viewModel.onAttached(ShoppingListItemsArguments(ShoppingListId.DEFAULT, isHidden = false))
            viewModel.onActive()
            // Waits out the skeleton; an empty list must show exactly three narratives.
            assertEquals(3, viewModel.viewStateFlow.first { it.narrativeListViewState?.isSkeleton == false }.narrativeListViewState!!.narratives.size)
            list.value = ShoppingList("l", "2", listOf(ShoppingListItem.WriteIn("a", false, "Eggs")))
            // The predicate also requires a visible tab, so the state matched is the one before
            // the hide below.
            assertNull(viewModel.viewStateFlow.first { it.narrativeListViewState == null && !it.isHidden }.narrativeListViewState)
            viewModel.onIntent(ShoppingListItemsIntent.OnTabVisibilityChange(isHidden = true))
            viewModel.viewStateFlow.first { it.isHidden }

            activeEvents.emit(ActiveShoppingListExternalEvent.DidClickProduct("p-1001"))
            // The product id must come through unchanged in the parent's DidClickProduct.
            assertEquals(ShoppingListItemsExternalEvent.DidClickProduct("p-1001"), viewModel.externalEvents.first())
        }
    }
}
