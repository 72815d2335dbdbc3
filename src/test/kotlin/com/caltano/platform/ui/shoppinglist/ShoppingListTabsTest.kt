/*
 * Drives the active and completed shopping-list tab view models over a list interactor built as a
 * reflection proxy. Its shoppingList emits one list with an active write-in "Eggs" (id a) and a
 * completed write-in "Milk" (id b). Every other call returns Unit and is recorded in calls. Each
 * test waits for the first view state that has an editable section, invokes the row callbacks that
 * section exposes, and then polls calls or awaits the first external event.
 */
package com.caltano.platform.ui.shoppinglist

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListArguments
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListExternalEvent
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListArguments
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.DefaultCompletedShoppingListViewModel
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The shopping list's two tabs. Active: only active items, an edited write-in is saved when it loses focus, a check-off
 * toggles it, a tapped offer opens its offer. Completed: only completed items, a tap unchecks, the delete swipe deletes.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTabsTest {
    /**
     * Supplies the config for the dependencies and is stopped after each test.
     */
    private val standIn = StandIn()
    /**
     * Appended to on the view models' dispatcher threads and read on the test thread, hence
     * copy-on-write.
     */
    private val calls = CopyOnWriteArrayList<String>()
    /**
     * Records the method name followed by all arguments but the first and the last. For example,
     * updating item a to "Brown eggs" records "updateWriteIn a Brown eggs".
     */
    private val list = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShoppingListInteractor::class.java)) { _, method, args ->
        when (method.name) {
            "shoppingList" -> flowOf(
                ShoppingList("l", "1", listOf(ShoppingListItem.WriteIn("a", false, "Eggs"), ShoppingListItem.WriteIn("b", true, "Milk"))),
            )
            else -> kotlin.Unit.also { calls += "${method.name} ${args.drop(1).dropLast(1).joinToString(" ")}" }
        }
    } as ShoppingListInteractor

    /**
     * A getter, so each access builds fresh dependencies, including a new ViewModelProvider.
     */
    private val dependencies get() = ViewModelDependencies(
        standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )

    @After
    fun stop() = standIn.stop()

    @Test
    fun onlyActiveItemsShowAnEditIsSavedOnLeavingTheFieldAndACheckToggles() = runBlocking {
        val viewModel = DefaultActiveShoppingListViewModel(list, dependencies, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        withTimeout(10_000) {
            viewModel.onAttached(ActiveShoppingListArguments(ShoppingListId.DEFAULT, isHidden = false))
            viewModel.onActive()
            // The editable section is null until the list has loaded, so the test waits for the
            // first state that has it.
            val section = viewModel.viewStateFlow.first { it.editableListViewState != null }.editableListViewState!!
            // single() asserts that only the active item, Eggs, is shown.
            val row = section.items.single()
            val writeIn = row.style as SwiftlyShoppingListItemStyle.Manual
            assertEquals("Eggs", writeIn.text)

            val input = writeIn.textInput as SwiftlyTextInputViewState.Bare
            // Focus in, type, focus out: the new text is expected to be saved when focus is lost,
            // as updateWriteIn for item a.
            input.focusChangedAction(true)
            input.textChangedAction("Brown eggs")
            input.focusChangedAction(false)
            // Tapping the row's icon is expected to toggle completion of item a.
            row.iconTapAction()
            // Both calls run on the view model's thread in no fixed order, so the test waits for
            // two and compares them as a set.
            while (calls.size < 2) delay(10)
            assertEquals(setOf("updateWriteIn a Brown eggs", "toggleItemCompletion a"), calls.toSet())

            // The find button emits DidClickFindItem with the item id and "Eggs", the text that
            // both the list and this earlier-read style still hold.
            writeIn.buttonViewState!!.onClick!!()
            assertEquals(ActiveShoppingListExternalEvent.DidClickFindItem("a", "Eggs"), viewModel.externalEvents.first())
        }
    }

    @Test
    fun aTappedOfferRowOpensItsOffer() = runBlocking {
        // Offer item id "item-7" and offer id "offer-42"; the remaining fields are null.
        val offer = ShoppingListItem.Offer("item-7", false, "Cereal", "offer-42", null, null, null, null, null, null, null, null)
        // Answers every method with the one-offer list, so this test records no calls.
        val offers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShoppingListInteractor::class.java)) { _, _, _ ->
            flowOf(ShoppingList("l", "1", listOf(offer)))
        } as ShoppingListInteractor
        val viewModel = DefaultActiveShoppingListViewModel(offers, dependencies, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        withTimeout(10_000) {
            viewModel.onAttached(ActiveShoppingListArguments(ShoppingListId.DEFAULT, isHidden = false))
            viewModel.onActive()
            // Tapping the offer row emits DidClickOffer with the offer id, not the item id.
            viewModel.viewStateFlow.first { it.editableListViewState != null }.editableListViewState!!.items.single().itemTapAction()
            assertEquals(ActiveShoppingListExternalEvent.DidClickOffer("offer-42"), viewModel.externalEvents.first())
        }
    }

    @Test
    fun onlyCompletedItemsShowATapUnchecksAndTheSwipeDeletes() = runBlocking {
        val viewModel = DefaultCompletedShoppingListViewModel(list, dependencies, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        withTimeout(10_000) {
            viewModel.onAttached(CompletedShoppingListArguments(ShoppingListId.DEFAULT, isHidden = false))
            viewModel.onActive()
            val section = viewModel.viewStateFlow.first { it.editableListViewState != null }.editableListViewState!!
            // Only the completed item, Milk, appears.
            assertEquals(listOf("Milk"), section.items.map { (it.style as SwiftlyShoppingListItemStyle.Manual).text })

            // Tapping a completed row is expected to toggle its completion back.
            section.items.single().itemTapAction()
            // The section's single trailing action, the delete swipe, is invoked with its own id
            // and item id b.
            section.trailingActions.single().let { it.action(it.id, "b") }
            while (calls.size < 2) delay(10)
            assertEquals(setOf("toggleItemCompletion b", "delete b"), calls.toSet())
        }
    }
}
