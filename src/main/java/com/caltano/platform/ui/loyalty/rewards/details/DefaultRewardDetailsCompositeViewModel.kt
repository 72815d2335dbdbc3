/*
 * Coordinates a reward details screen built from three child view models. It hands each child its
 * own arguments, passes events between them and asks whether to switch to a nearby store the
 * shopper pressed. A nearby store press saves the store id in the composite state and opens a
 * dialog. The dialog's buttons come back as composite intents: confirming updates the shopper's
 * selected store, and either outcome clears the saved id. A store change reported by the
 * current-store child refreshes the reward details child, and challenge availability loaded by the
 * reward details child is forwarded to the nearby stores child.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresExternalEvent
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresIntent
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultRewardDetailsCompositeViewModel(
    override val rewardDetailsViewModel: RewardDetailsViewModel,
    override val nearbyStoresViewModel: NearbyStoresViewModel<NearbyStoresArguments>,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor
) : RewardDetailsCompositeViewModel,
    CompositeViewModel<
        RewardDetailsCompositeModelState,
        RewardDetailsCompositeArguments,
        RewardDetailsCompositeIntent,
        RewardDetailsCompositeViewState,
        RewardDetailsCompositeExternalEvent,
        >(
        children = listOf(rewardDetailsViewModel, nearbyStoresViewModel, usersCurrentStoreViewModel),
        singleThreadDispatcher = singleThreadDispatcher,
        dependencies = viewModelDependencies,
        modelStateFactory = RewardDetailsCompositeModelStateFactory
    ) {

    /**
     * Children are matched by equality against the three constructor instances, so any other view
     * model reaches the else branch and throws IllegalArgumentException.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: RewardDetailsCompositeArguments
    ): Arguments? {
        return when (child) {
            // Only the reward id from the composite arguments reaches the reward details child.
            rewardDetailsViewModel -> RewardDetailsArguments(
                args.rewardId
            )

            // The nearby stores child gets the arguments already held inside the composite
            // arguments, unchanged.
            nearbyStoresViewModel -> args.nearbyStoresArguments

            // A fixed value that does not depend on the composite arguments.
            usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)

            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Some child events become intents on another child, and others are sent out as composite
     * external events; event types not matched here are ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is NearbyStoresExternalEvent.DidPressNearbyStore -> {
                // Remember the pressed store, then ask whether to switch to it
                updateStateAfter({ copy(selectedStoreId = externalEvent.storeId) }) {
                    // Cancel and dismissing the dialog both send the same dismissed intent, so
                    // closing it any way other than confirming clears the saved store id.
                    showDialog(SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.stringProvider.string(Strings.offer_details_activation_unavailable_dialog_title),
                        description = viewModelDependencies.stringProvider.string(Strings.offer_details_activation_unavailable_dialog_description),
                        buttons = ModalButtonViewState.defaultButtons(
                            cancelButtonText = viewModelDependencies.stringProvider.string(Strings.common_cancel),
                            callToActionText = viewModelDependencies.stringProvider.string(Strings.offer_details_activation_unavailable_dialog_positive_cta),
                            onCancel = { onIntent(RewardDetailsCompositeIntent.OnNearbyStoreDialogDismissed) },
                            onCallToAction = { onIntent(RewardDetailsCompositeIntent.OnSwitchStoreSelected) }
                        ),
                        onDismissRequest = { onIntent(RewardDetailsCompositeIntent.OnNearbyStoreDialogDismissed) }
                    ))
                }
                // Sent as soon as the store is pressed, whether or not the shopper later confirms
                // the switch in the dialog.
                handleExternalEvent(RewardDetailsCompositeExternalEvent.DidSelectNearbyStore(externalEvent.storeId))
            }

            is RewardDetailsExternalEvent.DidLoadAvailableChallenge -> nearbyStoresViewModel.onIntent(
                NearbyStoresIntent.OnAvailableOfferStoreSelected
            )

            is RewardDetailsExternalEvent.DidLoadUnavailableChallenge -> nearbyStoresViewModel.onIntent(
                NearbyStoresIntent.OnUnavailableOfferStoreSelected
            )

            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(RewardDetailsCompositeExternalEvent.DidPressGoToStoreLocator)
            }

            is UsersCurrentStoreExternalEvent.DidChangeStore -> {
                (rewardDetailsViewModel as MviViewModel<*, Any, *, *>).onIntent(CommonIntent.OnRefresh)
            }
        }
    }

    /**
     * The state parameter is not used; the overload below reads modelState itself.
     */
    override suspend fun handleIntent(
        state: RewardDetailsCompositeModelState,
        intent: RewardDetailsCompositeIntent
    ) {
        handleIntent(intent = intent)
    }

    override fun mapViewState(currentState: RewardDetailsCompositeModelState): RewardDetailsCompositeViewState {
        val commonViewState = currentState.childrenViewState
        // A dialog from any child takes precedence. Only when the children show none does the
        // screen fall back to the dialog that mapCommonState derives from this composite's own
        // state.
        val dialogViewState = commonViewState.dialogViewState
        return RewardDetailsCompositeViewState(
            commonViewState.copy(
                dialogViewState = dialogViewState
                    ?: mapCommonState(currentState, viewModelDependencies.stringProvider).dialogViewState
            ),
            CommonScreenViewState(
                SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.reward_details_topbar_title),
                    showBackButton = true,
                    onBackPressed = ::navigateBack
                ),
                true
            )
        )
    }

    suspend fun handleIntent(
        intent: RewardDetailsCompositeIntent
    ) {
        when (intent) {
            RewardDetailsCompositeIntent.OnNearbyStoreDialogDismissed -> {
                // With the id cleared, a later switch intent that follows no new store press stops
                // at the early return below.
                updateState { copy(selectedStoreId = null) }
                dismissDialog()
            }

            RewardDetailsCompositeIntent.OnSwitchStoreSelected -> {
                // A null id, as after the dialog was already dismissed, returns at once without
                // updating the store or dismissing anything.
                val selectedStoreId = modelState.selectedStoreId ?: return
                // If this call throws, the id is not cleared and the dialog is not dismissed,
                // because both steps come after it.
                shopperAccountInteractor.updateSelectedStore(selectedStoreId)
                // Clearing selectedStoreId means each switch needs a fresh store press.
                updateState { copy(selectedStoreId = null) }
                dismissDialog()
            }
        }
    }

}
