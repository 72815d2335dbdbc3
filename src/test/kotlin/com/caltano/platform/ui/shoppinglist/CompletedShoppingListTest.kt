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
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemStyle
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

/** The checked-off part of the shopping list: only completed items, a tap unchecks, the delete swipe deletes. */
@RunWith(RobolectricTestRunner::class)
class CompletedShoppingListTest {
    private val standIn = StandIn()
    private val calls = CopyOnWriteArrayList<String>()
    private val list = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShoppingListInteractor::class.java)) { _, method, args ->
        when (method.name) {
            "shoppingList" -> flowOf(
                ShoppingList("l", "1", listOf(ShoppingListItem.WriteIn("a", false, "Eggs"), ShoppingListItem.WriteIn("b", true, "Milk"))),
            )
            else -> kotlin.Unit.also { calls += "${method.name} ${args[1]}" }
        }
    } as ShoppingListInteractor

    @After
    fun stop() = standIn.stop()

    @Test
    fun onlyCompletedItemsShowATapUnchecksAndTheSwipeDeletes() = runBlocking {
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        val viewModel = DefaultCompletedShoppingListViewModel(list, dependencies, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        withTimeout(10_000) {
            viewModel.onAttached(CompletedShoppingListArguments(ShoppingListId.DEFAULT, isHidden = false))
            viewModel.onActive()
            val section = viewModel.viewStateFlow.first { it.editableListViewState != null }.editableListViewState!!
            assertEquals(listOf("Milk"), section.items.map { (it.style as SwiftlyShoppingListItemStyle.Manual).text })

            section.items.single().itemTapAction()
            section.trailingActions.single().let { it.action(it.id, "b") }
            while (calls.size < 2) delay(10)
            assertEquals(setOf("toggleItemCompletion b", "delete b"), calls.toSet())
        }
    }

    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == String::class.java) "text" else null
    } as T
}
