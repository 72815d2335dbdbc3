/*
 * Builds the reward list composite view model over two child view models made with fakeChild: a
 * reward list whose intents are copied into a channel, and a current store header whose events
 * come from a replaying flow. Attaching with the ActivatedRewards list type sets the top bar
 * title. Store header events then take two paths: a store change goes down to the list as an
 * intent, and the store locator press goes up as the composite's own external event.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.fakeChild
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.util.Formatters
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J26: the reward list screen names itself by its list type and passes the store header's events on. */
@RunWith(RobolectricTestRunner::class)
class RewardListCompositeTest {
    @Test
    fun theTitleFollowsTheListTypeAndTheStoreHeadersEventsAreRouted() = runBlocking<Unit> {
        withTimeout(10_000) {
            // The channel is unlimited, so trySend in the child's onIntent never drops an intent,
            // and receive() reads them below.
            val intents = Channel<Any>(Channel.UNLIMITED)
            // Replay 2 keeps both store events for the composite, however late it starts
            // collecting.
            val storeEvents = MutableSharedFlow<UsersCurrentStoreExternalEvent>(replay = 2)
            val strings = AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication())
            // Only the strings are real, resolved from the app's resources through Robolectric;
            // the other parts come from stub().
            val dependencies = ViewModelDependencies(stub(), stub(), Formatters(stub(), stub(), stub()), strings, ViewModelProvider(), ScreenNavigationTrackerImpl())
            val viewModel = DefaultRewardListCompositeViewModel(
                fakeChild<RewardListViewModel>(onIntent = { intents.trySend(it!!) }), fakeChild<UsersCurrentStoreViewModel>(events = storeEvents),
                Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies,
            )
            // Asks for the ActivatedRewards list type with a self-managed fetch of ACTIVE rewards.
            viewModel.onAttached(RewardListCompositeArguments(RewardListArguments.ListType.ActivatedRewards, dataFetchMode = RewardsListDataFetchMode.SelfManaged(RewardState.ACTIVE)))
            // Waits for a top bar titled with the added rewards navigation title; the cast fails
            // the test if any emitted bar is not Simple.
            val title = viewModel.viewStateFlow.first { (it.commonScreenViewState.topBarViewState as SwiftlyTopBarViewState.Simple).title == strings.string(Strings.added_rewards_navigation_title) }
            assertEquals(true, (title.commonScreenViewState.topBarViewState as SwiftlyTopBarViewState.Simple).showBackButton)

            // DidChangeStore must reach the list child as OnStoreIdChanged("store-2"), and
            // DidPressGotoStoreLocator must leave the composite as DidPressStoreSelector.
            storeEvents.emit(UsersCurrentStoreExternalEvent.DidChangeStore("store-2"))
            storeEvents.emit(UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator)
            assertEquals(RewardListIntent.OnStoreIdChanged("store-2"), intents.receive())
            assertEquals(RewardListCompositeExternalEvent.DidPressStoreSelector, viewModel.externalEvents.first())
        }
    }
}
