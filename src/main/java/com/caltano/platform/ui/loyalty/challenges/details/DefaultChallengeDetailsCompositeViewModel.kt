/*
 * Combines four child view models (challenge details, nearby stores, BraleVo and the user's
 * current store) into one challenge details screen, and gives each child arguments derived from
 * the composite arguments. Child external events arrive in handleChildExternalEvent. There they
 * are either forwarded outward as composite events or relayed as intents to sibling children, so
 * the children coordinate only through this class. A nearby-store press stores the store id in
 * model state and opens a switch-store dialog, and the dialog's buttons feed back into
 * handleIntent, which reads that id to switch the shopper's store. mapViewState merges the
 * children's common view state with a fixed top bar and a configuration flag for BraleVo.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.log.BraleVoTap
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
import com.caltano.platform.ui.loyalty.bralevo.BraleVoArguments
import com.caltano.platform.ui.loyalty.bralevo.BraleVoExternalEvent
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The four children passed in as overridden properties are the same instances listed as children
 * below, and getChildArguments relies on matching against exactly these properties.
 */
internal class DefaultChallengeDetailsCompositeViewModel(
    override val challengeDetailsViewModel: ChallengeDetailsViewModel,
    override val nearbyStoresViewModel: NearbyStoresViewModel<NearbyStoresArguments>,
    override val braleVoViewModel: BraleVoViewModel,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : ChallengeDetailsCompositeViewModel,
    CompositeViewModel<
        ChallengeDetailsCompositeModelState,
        ChallengeDetailsCompositeArguments,
        ChallengeDetailsCompositeIntent,
        ChallengeDetailsCompositeViewState,
        ChallengeDetailsCompositeExternalEvent,
        >(
        children = listOf(
            challengeDetailsViewModel,
            nearbyStoresViewModel,
            braleVoViewModel,
            usersCurrentStoreViewModel,
        ),
        singleThreadDispatcher = singleThreadDispatcher,
        dependencies = viewModelDependencies,
        modelStateFactory = ChallengeDetailsCompositeModelStateFactory(),
    ) {

    /**
     * Handles only the two intents raised by the switch-store dialog built in
     * handleChildExternalEvent, and both of them clear or read selectedStoreId, the composite
     * state that dialog depends on.
     */
    override suspend fun handleIntent(state: ChallengeDetailsCompositeModelState, intent: ChallengeDetailsCompositeIntent) {
        when (intent) {
            is ChallengeDetailsCompositeIntent.OnNearbyStoreDialogDismissed -> {
                // Because the id is cleared here, a later OnSwitchStoreSelected with no fresh
                // store press finds null and does nothing.
                updateState { copy(selectedStoreId = null) }
                dismissDialog()
                return
            }
            is ChallengeDetailsCompositeIntent.OnSwitchStoreSelected -> {
                // Reads modelState instead of the state parameter, and if no store is pending it
                // returns before updating the account or dismissing the dialog.
                val storeId = modelState.selectedStoreId ?: return
                shopperAccountInteractor.updateSelectedStore(storeId)
                dismissDialog()
            }
        }
    }

    override fun mapViewState(state: ChallengeDetailsCompositeModelState): ChallengeDetailsCompositeViewState {
        // A dialog set by any child takes precedence, and the composite's own mapped dialog, such
        // as the switch-store modal, appears only when the children's state has none. For example,
        // if the challenge details child shows a dialog when a nearby store is pressed, that child
        // dialog is displayed and the switch-store modal stays hidden until the child clears its
        // dialog.
        val commonViewState = state.childrenViewState.run {
            // Use default mapping if dialog not set by child
            copy(
                dialogViewState = dialogViewState
                    ?: this@DefaultChallengeDetailsCompositeViewModel.mapCommonState(state, viewModelDependencies.stringProvider).dialogViewState,
            )
        }
        // The title is resolved from string resources on every mapping, and the back button calls
        // navigateBack on this composite rather than on a child.
        val topBarViewState = SwiftlyTopBarViewState.Simple(
            title = viewModelDependencies.stringProvider.string(Strings.challenge_details_nav_title),
            showBackButton = true,
            onBackPressed = ::navigateBack,
        )
        // The flag is read from the app configuration on every mapping rather than kept in model
        // state, so the view reflects whatever the configuration provider returns at that moment.
        val showBraleVo = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.challengesConfiguration.showBraleVo
        return ChallengeDetailsCompositeViewState(
            commonViewState = commonViewState,
            commonScreenViewState = CommonScreenViewState(topBarViewState = topBarViewState),
            showBraleVo = showBraleVo,
        )
    }

    /**
     * Children are matched by equality against the four properties, and any other view model
     * throws IllegalArgumentException. Only the challenge details and nearby stores children
     * receive data from the composite arguments, while the other two get fixed arguments.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: ChallengeDetailsCompositeArguments): Arguments =
        when (child) {
            challengeDetailsViewModel -> ChallengeDetailsArguments(args.challengeId)
            nearbyStoresViewModel -> args.nearbyStoresArguments
            braleVoViewModel -> BraleVoArguments()
            usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
            else -> throw IllegalArgumentException("Unknown child $child")
        }

    /**
     * Loading an unavailable or available challenge switches the nearby stores child's mode, and a
     * store change reported by the current-store child refreshes challenge details. Several
     * different child events, including failed activation and the sign-in and sign-up prompts, all
     * map to DetailsAuthorizationRequired. Events not listed fall through the when with no effect.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is NearbyStoresExternalEvent.DidPressNearbyStore -> {
                // The store id is saved in the same step that opens the dialog so that its
                // call-to-action, which sends OnSwitchStoreSelected, can read the id from model
                // state. Cancel and outside dismissal both send OnNearbyStoreDialogDismissed.
                updateStateAfter({ copy(selectedStoreId = externalEvent.storeId) }) {
                    showDialog(
                        SwiftlyDialogViewState.ModalNoIcon(
                            title = viewModelDependencies.stringProvider.string(Strings.offer_details_activation_unavailable_dialog_title),
                            description = viewModelDependencies.stringProvider.string(Strings.offer_details_activation_unavailable_dialog_description),
                            buttons = ModalButtonViewState.defaultButtons(
                                cancelButtonText = viewModelDependencies.stringProvider.string(Strings.common_cancel),
                                callToActionText = viewModelDependencies.stringProvider.string(Strings.offer_details_activation_unavailable_dialog_positive_cta),
                                onCancel = { onIntent(ChallengeDetailsCompositeIntent.OnNearbyStoreDialogDismissed) },
                                onCallToAction = { onIntent(ChallengeDetailsCompositeIntent.OnSwitchStoreSelected) },
                            ),
                            onDismissRequest = { onIntent(ChallengeDetailsCompositeIntent.OnNearbyStoreDialogDismissed) },
                        ),
                    )
                }
                // Besides opening the dialog, the press is also reported outward with the same
                // store id.
                handleExternalEvent(
                    ChallengeDetailsCompositeExternalEvent.DidSelectNearbyStore(
                        storeId = externalEvent.storeId,
                    ),
                )
            }
            is BraleVoExternalEvent.DidPressScanReceipt -> {
                // The tap is logged before the event is forwarded, so it is recorded no matter how
                // the parent handles the scan request.
                viewModelDependencies.telemetryLogger.logEvent(BraleVoTap)
                handleExternalEvent(ChallengeDetailsCompositeExternalEvent.DidPressScanReceipt)
            }
            is BraleVoExternalEvent.AuthorizationRequired -> handleExternalEvent(ChallengeDetailsCompositeExternalEvent.DetailsAuthorizationRequired)
            is ChallengeDetailsExternalEvent.DidActivateChallengeFailed -> handleExternalEvent(ChallengeDetailsCompositeExternalEvent.DetailsAuthorizationRequired)
            is ChallengeDetailsExternalEvent.DidLoadUnavailableChallenge -> nearbyStoresViewModel.onIntent(NearbyStoresIntent.OnUnavailableOfferStoreSelected)
            is ChallengeDetailsExternalEvent.DidLoadAvailableChallenge -> nearbyStoresViewModel.onIntent(NearbyStoresIntent.OnAvailableOfferStoreSelected)
            is ChallengeDetailsExternalEvent.DidPressViewReward -> handleExternalEvent(
                ChallengeDetailsCompositeExternalEvent.DidPressViewReward(
                    rewardId = externalEvent.rewardId,
                ),
            )
            is ChallengeDetailsExternalEvent.DidPressViewPoints -> handleExternalEvent(
                ChallengeDetailsCompositeExternalEvent.DidPressViewPoints(
                    transactionId = externalEvent.transactionId,
                ),
            )
            is ChallengeDetailsExternalEvent.DidSelectPromptSignIn,
            ChallengeDetailsExternalEvent.DidSelectPromptSignUp,
            -> handleExternalEvent(ChallengeDetailsCompositeExternalEvent.DetailsAuthorizationRequired)
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> handleExternalEvent(ChallengeDetailsCompositeExternalEvent.DidPressGoToStoreLocator)
            is UsersCurrentStoreExternalEvent.DidChangeStore -> challengeDetailsViewModel.onIntent(ChallengeDetailsIntent.OnRefresh)
        }
    }
}
