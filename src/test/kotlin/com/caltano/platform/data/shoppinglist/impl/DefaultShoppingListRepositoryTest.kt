/*
 * Drives DefaultShoppingListRepository end to end under Robolectric, against the service run by
 * StandIn and a real local database built from the application context. The repository is
 * assembled from the shopping list API client, one local data source used in both local slots, a
 * products repository over the catalogue, product route and search clients, a proxy account
 * interactor and a config that turns on only product pricing. The single test first refreshes the
 * default list, then queues changes both on the local source and through the repository. It checks
 * the list flow before the sync, then runs the sync, bulk reactivation and deletion in that order.
 * Each step relies on the list state the previous one left.
 */
package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.data.shoppinglist.ShoppingListApi
import com.caltano.platform.data.shoppinglist.impl.database.DatabaseDriverFactory
import com.caltano.platform.data.shoppinglist.impl.database.ShoppingListDb
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Adding to the shopping list: queued changes show at once, and reach the service when synced. */
@RunWith(RobolectricTestRunner::class)
class DefaultShoppingListRepositoryTest {
    /**
     * Every client below is built from this object's base URL, HTTP client and error handler, so
     * all of them reach the same service, and stop() after each test shuts it down.
     */
    private val standIn = StandIn(shopperId = "shopper-1001", token = "tok")
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errors = standIn.errors
    /**
     * Remote config answers null for every parameter except the boolean
     * products_product_pricing_enabled, which gets true; takeIf yields null for any other name, so
     * every other boolean is unset as well.
     */
    private val config = AppConfigurationProviderImpl(
        object : RemoteConfigSource {
            override fun getLongOrNull(param: String): Long? = null
            override fun getStringOrNull(param: String): String? = null
            override fun getIntOrNull(param: String): Int? = null
            override fun getDoubleOrNull(param: String): Double? = null
            override fun getBooleanOrNull(param: String): Boolean? = true.takeIf { param == "products_product_pricing_enabled" }
        },
        AppConfiguration(PackageConfiguration("App", "app.id", "1.0", 1, false), PlatformConfiguration(), TenantConfiguration()),
    )
    /**
     * Logger on Dispatchers.Unconfined, which starts its work at once on the calling thread, with
     * an empty list as its second argument.
     */
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, arrayListOf(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), ScreenNavigationTrackerImpl(),
    )

    // A signed-in shopper with no store chosen
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
        if (method.name == "getShopperAccount") Outcome.Success(null) else throw UnsupportedOperationException(method.name)
    } as ShopperAccountInteractor
    /**
     * One local data source over a database made from the Robolectric application; the repository
     * receives this same object for both of its local parameters, so what is enqueued here and
     * what the repository stores share one database.
     */
    private val local = DefaultShoppingListLocalDataSource(ShoppingListDb(DatabaseDriverFactory(RuntimeEnvironment.getApplication())))
    /**
     * Dispatchers.Unconfined keeps repository work on the thread inside runBlocking; the products
     * repository and the account proxy are what the list's product pricing comes from, as the
     * Pricing assertion below checks.
     */
    private val repository = DefaultShoppingListRepository(
        Dispatchers.Unconfined,
        DefaultShoppingListRemoteDataSource(ShoppingListApi(standIn.requester, http, errors)),
        local, local,
        DefaultProductsRepository(
            DefaultProductsRemoteDataSource(
                ProductsApi(null, http, errorHandler = errors, basePath = baseUrl),
                ProductRoutesApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl), config,
            ),
            DefaultSearchRepository(DefaultSearchRemoteDataSource(SearchRouteApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl), config, logger)),
            config,
        ),
        account, config, logger,
    )

    /**
     * JUnit builds a new instance of this class for each test, so each test gets a fresh StandIn
     * and this stops it afterwards.
     */
    @After
    fun stop() = standIn.stop()

    /**
     * Reads one snapshot: first() takes the list flow's current emission and stops collecting,
     * then each item becomes a title and completion pair in list order; it blocks, so it runs
     * nested inside the test's runBlocking.
     */
    private fun titles() = runBlocking { repository.shoppingList(ShoppingListId.DEFAULT).first().items.map { it.title to it.isCompleted } }

    @Test
    fun queuedChangesShowAtOnceAndStayAfterTheSync() = runBlocking {
        // refresh returns one outcome per requested list id, so a single default id gives a
        // one-element list; everything below needs this fetch first, since milk is read from the
        // refreshed list.
        assertEquals(listOf(Outcome.Success(Unit)), repository.refresh(listOf(ShoppingListId.DEFAULT)))
        // The cast throws ClassCastException, failing the test, if the list's first item is not a
        // product.
        val milk = repository.shoppingList(ShoppingListId.DEFAULT).first().items.first() as ShoppingListItem.Product
        // Products on the list are priced as the catalogue prices them for the shopper (no store: no price)
        assertEquals(Pricing.Error(PricingError.StoreNotSelected), milk.pricing)
        // The cache holds 4 for the default list after this refresh and 5 after the sync further
        // down.
        assertEquals(4, repository.cache[ShoppingListId.DEFAULT])

        // Enqueued straight on the local source rather than through the repository; the expected
        // pairs below show the repository's list still includes it, placed first.
        local.enqueue(Action.Add("a1", ShoppingListId.DEFAULT, ShoppingListItem.WriteIn("w1", false, "Eggs")))
        // Flips Milk from not completed to completed, as its pair in the expected list shows.
        repository.toggleItemCompletion(ShoppingListId.DEFAULT, milk.id)
        // Renames the write-in whose id is item-2; in the expected pairs it becomes Paper towels 6
        // pk and keeps its place.
        repository.updateWriteIn("item-2", "Paper towels 6 pk", ShoppingListId.DEFAULT)
        // The backslash keeps $2.00 from being read as a string template; Bananas comes from the
        // service already completed and nothing here changes it.
        val expected = listOf(
            "Eggs" to false, "Whole Milk 1 Gallon" to true, "Paper towels 6 pk" to false,
            "Save \$2.00 on Morning Ritual Ground Coffee 12 oz" to false, "Bananas per lb" to true,
        )
        // Checked before any sync, so these pairs come from the stored list merged with the
        // pending actions.
        assertEquals(expected, titles())

        // The sync sends the queue, refetches the list and empties the queue; the service keeps the
        // changes (and appends the new item)
        repository.syncActions().first()
        assertEquals(emptyList<Action>(), local.queue.first())
        // Worked order: the pending Eggs moves from the top to the end, giving Milk, Paper towels,
        // the coffee coupon, Bananas, then Eggs, with every completion state as before.
        assertEquals(expected.drop(1) + expected.first(), titles())
        assertEquals(5, repository.cache[ShoppingListId.DEFAULT])

        // markAllAsActive clears every completion: Milk and Bananas go to false, the rest were
        // already false, and the order stays as it was after the sync.
        repository.markAllAsActive()
        assertEquals(expected.drop(1).map { it.first to false } + expected.first(), titles())
        // deleteAll leaves the list flow empty, so titles() returns an empty list rather than
        // failing.
        repository.deleteAll()
        assertEquals(emptyList<Pair<String, Boolean>>(), titles())
    }
}
