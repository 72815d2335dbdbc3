/*
 * Runs the shopping-list screen view model with proxies and inert children. The list interactor
 * serves a one-item default list and an empty list for any other id, and records every other call
 * by name. The account and home store are both empty. The test waits for products to load and taps
 * the last, destructive menu item. It checks that nothing is deleted until the dialog's first
 * button runs, after which deleteAll must be recorded. It ends by pressing the search bar and
 * expecting the search event, all under a 10 second timeout.
 */
package com.caltano.platform.ui.shoppinglist

import android.content.Context
import android.net.ConnectivityManager
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.currentstore.presentation.DefaultUsersCurrentStoreViewModel
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.DropdownMenuItem
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsArguments
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsExternalEvent
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsIntent
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewState
import com.caltano.platform.ui.shoppinglist.screen.DefaultShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListArguments
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListExternalEvent
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shopping-list screen: deleting everything asks first and only the confirm deletes; the search bar opens search. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListScreenTest {
    private val standIn = StandIn()
    /**
     * Names of interactor calls the proxy doesn't answer; CopyOnWriteArrayList lets the view
     * model's thread append while the test thread reads without a ConcurrentModificationException.
     */
    private val calls = CopyOnWriteArrayList<String>()
    /**
     * args[0] is the list id: DEFAULT gets a list with one write-in item and any other id an empty
     * list; isRetryLimitReached is always false, and every other method returns Unit and is logged
     * in calls.
     */
    private val list = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShoppingListInteractor::class.java)) { _, method, args ->
        when (method.name) {
            "shoppingList" -> flowOf(
                if (args[0] == ShoppingListId.DEFAULT) ShoppingList("l", "1", listOf(ShoppingListItem.WriteIn("a", false, "Eggs")))
                else ShoppingList("o", "1", emptyList()),
            )
            "isRetryLimitReached" -> flowOf(false)
            else -> kotlin.Unit.also { calls += method.name }
        }
    } as ShoppingListInteractor
    /**
     * A home store interactor with no store: the state flow holds null and userHomeStore reads
     * that value.
     */
    private val noHomeStore = object : UserHomeStoreInteractor {
        override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
        override val userHomeStore get() = userHomeStoreState.value
    }
    private val dependencies = ViewModelDependencies(
        standIn.config, stub(), com.caltano.platform.util.Formatters(stub(), stub(), stub()),
        AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()), ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )

    /** An items child that shows nothing. */
    private class Items : ShoppingListItemsViewModel {
        // Starts at the empty items state and never changes, since every lifecycle and intent call
        // below does nothing.
        override val viewStateFlow = MutableStateFlow(ShoppingListItemsViewState.empty)
        override val viewState get() = viewStateFlow.value
        // No events, so the screen receives nothing from either items child.
        override val externalEvents: Flow<ShoppingListItemsExternalEvent> = emptyFlow()
        override fun onAttached(arguments: ShoppingListItemsArguments) {}
        override fun onActive() {}
        override fun onInactive() {}
        override fun onDetached() {}
        override fun onIntent(intent: ShoppingListItemsIntent) {}
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun deletingEverythingAsksFirstAndOnlyTheConfirmDeletesAndTheSearchBarOpensSearch() = runBlocking {
        // Only getShopperAccountFlow is answered, with no account; this proxy goes only to the
        // current store view model.
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperAccountFlow") MutableStateFlow(null) else throw UnsupportedOperationException(method.name)
        } as ShopperAccountInteractor
        // One single-thread dispatcher shared by the screen and the current store view model.
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // Robolectric's connectivity manager backs a real network connectivity monitor.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The same inert Items class fills both child slots.
        val viewModel = DefaultShoppingListViewModel(
            dispatcher, dependencies, AndroidNetworkConnectivityMonitor(connectivity), list, noHomeStore,
            DefaultUsersCurrentStoreViewModel(dispatcher, dependencies, noHomeStore, noAccount), Items(), Items(),
        )
        withTimeout(10_000) {
            viewModel.onAttached(ShoppingListArguments(backButtonEnabled = false))
            viewModel.onActive()
            // Polled every 10 ms until the model state holds products from the default list.
            while (viewModel.modelState.shoppingListProducts.isEmpty()) delay(10)

            // The top bar and its dropdown menu must exist; the last item is cast to Destructive,
            // so a different last entry fails the test.
            val menu = viewModel.viewState.commonScreenViewState.topBarViewState!!.swiftlyDropdownMenuViewState!!
            (menu.items.last() as DropdownMenuItem.Destructive).onClick()
            // The dialog must be the modal-with-icon-horizontal kind, or the cast fails.
            val dialog = viewModel.viewStateFlow.first { it.commonViewState.dialogViewState != null }
                .commonViewState.dialogViewState as SwiftlyDialogViewState.ModalWithIconHorizontal
            // Opening the dialog alone must not have called deleteAll.
            assertTrue(calls.none { it == "deleteAll" })
            // The first button is the confirming one.
            dialog.buttons.first().action()
            // The delete is recorded asynchronously, so calls is polled until deleteAll appears.
            while ("deleteAll" !in calls) delay(10)

            // Pressing the search field must emit DidClickSearch as the next external event.
            viewModel.viewState.searchBarViewState.onTextFieldPressed()
            assertEquals(ShoppingListExternalEvent.DidClickSearch, viewModel.externalEvents.first())
        }
    }
}
