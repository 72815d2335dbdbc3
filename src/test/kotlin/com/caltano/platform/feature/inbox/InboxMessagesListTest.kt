/*
 * Runs the inbox messages list view model over an inbox interactor whose messages come from a
 * debug SDK holding two items: a, unread, and b, read. Interfaces the test does not use are filled
 * by a local dynamic-proxy stub. Attaching and activating the model loads the list. Tapping a
 * emits the click event and marks it read, which the unread count then shows as 0. Tapping an id
 * that is not in the inbox shows an alert and keeps Error.NotFound in model state. The interactor
 * and the view model each get their own single-thread dispatcher, so every check waits on a flow.
 */
package com.caltano.platform.feature.inbox

import android.content.Context
import android.net.ConnectivityManager
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.inbox.airship.AirshipInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.debug.DebugMessageInboxSdk
import com.caltano.platform.feature.inbox.data.source.NoOpPushTokenRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.NoOpShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.interactor.DefaultIdentifyShopperInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemType
import com.caltano.platform.feature.inbox.models.SwiftlyMessages
import com.caltano.platform.feature.inbox.models.TimeEpochSeconds
import com.caltano.platform.feature.inbox.presentation.messageslist.DefaultMessagesListViewModel
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListArguments
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListExternalEvent
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListIntent
import com.caltano.platform.feature.inbox.repository.DefaultIdentifyShopperRepository
import com.caltano.platform.feature.inbox.repository.DefaultInboxRepository
import com.caltano.platform.feature.inbox.repository.DefaultPushTokenRepository
import com.caltano.platform.framework.config.InboxConfiguration
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.ui.componentCore.SwiftlyMessageStyle
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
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

@RunWith(RobolectricTestRunner::class)
class InboxMessagesListTest {

    /**
     * The proxy answers by method name alone, so overloads share an answer. An answer given as
     * null falls through the elvis to the default. Any other method returns "text" when it returns
     * String and null otherwise, and a null for a primitive return type makes the proxy throw.
     */
    private inline fun <reified T> stub(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: if (method.returnType == String::class.java) "text" else null
        } as T

    private fun item(id: String, read: Boolean) =
        SwiftlyMessageItem(id, read, TimeEpochSeconds(60.0), SwiftlyMessageItemContent(id, null, null, "app://$id", null), SwiftlyMessageItemType.AIRSHIP)

    @Test
    fun tappingAMessageMarksItReadAndOpensIt_aMessageThatCantBeMarkedStaysAndShowsAnError() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val interactor = DefaultInboxInteractor(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            DefaultInboxRepository(AirshipInboxMessagesRemoteDataSource(DebugMessageInboxSdk(SwiftlyMessages(listOf(item("a", false), item("b", true)))))),
            stub<ShopperAccountInteractor>("getShopperAccountFlow" to MutableStateFlow(null)),
            DefaultIdentifyShopperInteractor(
                DefaultIdentifyShopperRepository(NoOpShopperIdentificationRemoteDataSource()),
                DefaultPushTokenRepository(NoOpPushTokenRemoteDataSource()),
            ),
            AndroidNetworkConnectivityMonitor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
        )
        val dependencies = ViewModelDependencies(
            stub("getInboxConfiguration" to InboxConfiguration(isInboxEnabled = true)), stub(),
            Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        val viewModel = DefaultMessagesListViewModel(interactor, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies)
        // The timeout bounds every flow wait below to 10 seconds.
        withTimeout(10_000) {
            viewModel.onAttached(MessagesListArguments)
            viewModel.onActive()
            // Loading first shows skeleton rows. The wait ends at the first state that holds a
            // real message.
            val listed = viewModel.viewStateFlow.first { state -> state.messages.any { !it.skeleton } }
            // Styles follow the SDK order: a is unread and shows as New, b shows as Read.
            assertEquals(listOf(SwiftlyMessageStyle.New, SwiftlyMessageStyle.Read), listed.messages.map { it.style })
            // Only a is unread, so the count is 1.
            assertEquals(1, interactor.newMessagesCount().first())

            viewModel.onIntent(MessagesListIntent.OnMessageClicked("a"))
            assertEquals(MessagesListExternalEvent.DidClickMessage("a"), viewModel.externalEvents.first())
            // Marking a as read reaches the list through the flow, so the test waits until every
            // row shows Read.
            viewModel.viewStateFlow.first { state -> state.messages.all { it.style == SwiftlyMessageStyle.Read } }
            assertEquals(0, interactor.newMessagesCount().first())

            // gone is not in the SDK's messages, so marking it read fails.
            viewModel.onIntent(MessagesListIntent.OnMessageClicked("gone"))
            val failed = viewModel.viewStateFlow.first { it.commonViewState.commonDisplayError != null }
            assertTrue(failed.commonViewState.commonDisplayError is CommonDisplayError.Alert)
            // The error shown as an alert is kept in the model's common state as Error.NotFound.
            assertEquals(Error.NotFound, viewModel.getModelState().commonState.error)
        }
    }
}
