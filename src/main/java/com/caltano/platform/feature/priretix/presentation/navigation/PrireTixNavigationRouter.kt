/*
 * Maps navigation events from the PrireTix screens onto navigation actions of
 * BaseNavigationRouter. It also handles events from the store search, store locator map, store
 * details, saved address, loyalty ID link and code verification screens. Start events open one of
 * three entry screens. Later events push further full-screen screens, pop the whole stack with a
 * PrireTixNavigationResult, or pop and switch context to another flow's start event. Flyer and
 * scanner start events are registered in init against scoped router providers and are raised
 * through handleExternalEvent rather than pushed here, while store-details navigation from several
 * sources goes through navigateToStoreDetails.
 */
package com.caltano.platform.feature.priretix.presentation.navigation

import com.caltano.platform.feature.priretix.presentation.PrireTixExternalEvent
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapExternalEvent
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesExternalEvent
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsExternalEventV2
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenExternalEvent
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationExternalEvent
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingScreen
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.identity.presentation.navigation.AuthScreen
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import app.di.priretix.ScopedNavigationRouterLookup
import app.di.priretix.ScopedNavigationRouterProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Router implementation for the PrireTixNavigationRouter.
 *
 * This class is responsible for building the navigation logic to different screens
 * in the feature.
 */
public class PrireTixNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    flyersNavigationRouterProvider: ScopedNavigationRouterProvider,
    scanNavigationRouterProvider: ScopedNavigationRouterLookup,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
    private val authorizedFlowStartEvent: ExternalEvent,
) : BaseNavigationRouter(
    coroutineDispatcher,
    navigationContextSwitcher,
    tordaTecNavigationRouter,
    screenNavigationTracker,
    PrireTixNavigationResult.Dismissed,
) {
    /**
     * Runs at construction, so both registrations exist before processExternalEvent can raise
     * either event class.
     */
    init {
        // Flyer list start events are tied to the flyers provider; the weekly ads branch below
        // raises one carrying the store's id.
        registerNavigationHandler(FlyersStartEvent.StartFlyersList::class, flyersNavigationRouterProvider)
        // Scanner start events are tied to the scan lookup; the loyalty card scan branch below
        // raises one.
        registerNavigationHandler(ScanNavigationStartEvent.StartScannerScreen::class, scanNavigationRouterProvider)
    }

    /**
     * Handles only the three PrireTix entry events; because the when is a statement with no else
     * branch, any other event passed here is ignored without error.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is PrireTixStartEvent.StartPrireTix -> {
                // The four flags are copied from the event unchanged, and the screen opens full
                // screen, as every screen this router pushes does.
                pushScreen(
                    screen = PrireTixScreen.PrireTix(
                        fulfillmentMethod = externalEvent.fulfillmentMethod,
                        showFlyersButton = externalEvent.showFlyersButton,
                        showSkipButton = externalEvent.showSkipButton,
                        showWaysToShopButtons = externalEvent.showWaysToShopButtons,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is PrireTixStartEvent.StartHomeDeliveryAddress -> {
                // Home delivery entry opens the saved addresses list, from which the add and edit
                // address events handled below are raised.
                pushScreen(
                    screen = PrireTixScreen.DeliverySavedAddresses,
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is PrireTixStartEvent.StartStoreDetails -> {
                // There are no search coordinates at entry, so both are null, and the flyers
                // button is always shown. The event's fulfillmentMethod is passed as is, whereas
                // the tap branches below convert an enum with .name to fit the String? parameter.
                navigateToStoreDetails(
                    latitude = null,
                    longitude = null,
                    storeId = externalEvent.storeId,
                    fulfillmentMethod = externalEvent.fulfillmentMethod,
                    showFlyersButton = true,
                )
            }
        }
    }

    /**
     * The three start events are repeated first with the same outcome as in processStartEvent; the
     * rest react to events emitted by screens in this flow. Branches are tested top to bottom, the
     * first match wins, and an unmatched event does nothing.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is PrireTixStartEvent.StartPrireTix -> {
                pushScreen(
                    screen = PrireTixScreen.PrireTix(
                        fulfillmentMethod = externalEvent.fulfillmentMethod,
                        showFlyersButton = externalEvent.showFlyersButton,
                        showSkipButton = externalEvent.showSkipButton,
                        showWaysToShopButtons = externalEvent.showWaysToShopButtons,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is PrireTixStartEvent.StartHomeDeliveryAddress -> {
                pushScreen(
                    screen = PrireTixScreen.DeliverySavedAddresses,
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is PrireTixStartEvent.StartStoreDetails -> {
                navigateToStoreDetails(
                    latitude = null,
                    longitude = null,
                    storeId = externalEvent.storeId,
                    fulfillmentMethod = externalEvent.fulfillmentMethod,
                    showFlyersButton = true,
                )
            }
            is PrireTixExternalEvent.DidClickStoreSearch -> {
                // Store search takes the fulfillment method, the user-location search flag and the
                // flyers flag from the event that opened it.
                pushScreen(
                    screen = PrireTixScreen.StoreSearch(
                        fulfillmentMethod = externalEvent.fulfillmentMethod,
                        searchUserLocation = externalEvent.searchUserLocation,
                        showFlyersButton = externalEvent.showFlyersButton,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is PrireTixExternalEvent.DidTapMap -> {
                // When coordinates is null, both latitude and longitude become null.
                // searchAllStores is fixed to false here, unlike the store search variant below,
                // which forwards its own flag.
                pushScreen(
                    screen = PrireTixScreen.StoreLocatorMap(
                        latitude = externalEvent.coordinates?.latitude,
                        longitude = externalEvent.coordinates?.longitude,
                        fulfillmentMethod = externalEvent.fulfillmentMethod,
                        searchAllStores = false,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is FulfillmentStoreSearchScreenExternalEvent.DidTapMap -> {
                pushScreen(
                    screen = PrireTixScreen.StoreLocatorMap(
                        latitude = externalEvent.coordinates?.latitude,
                        longitude = externalEvent.coordinates?.longitude,
                        fulfillmentMethod = externalEvent.fulfillmentMethod,
                        searchAllStores = externalEvent.searchAllStores,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is FulfillmentStoreSearchScreenExternalEvent.DidTapStoreInfo -> {
                // The search result's coordinates become the query position for store details, and
                // the fulfillmentMethod enum is reduced to its constant name with .name.
                navigateToStoreDetails(
                    latitude = externalEvent.coordinates?.latitude,
                    longitude = externalEvent.coordinates?.longitude,
                    storeId = externalEvent.storeId,
                    fulfillmentMethod = externalEvent.fulfillmentMethod.name,
                    showFlyersButton = externalEvent.showFlyersButton,
                )
            }
            is PrireTixExternalEvent.DidTapStoreInfo -> {
                // Same mapping as the store search tap above, for store info taps on the main
                // PrireTix screen.
                navigateToStoreDetails(
                    latitude = externalEvent.coordinates?.latitude,
                    longitude = externalEvent.coordinates?.longitude,
                    storeId = externalEvent.storeId,
                    fulfillmentMethod = externalEvent.fulfillmentMethod.name,
                    showFlyersButton = externalEvent.showFlyersButton,
                )
            }
            is StoreLocatorMapExternalEvent.DidPressStoreDetails -> {
                // Builds the same StoreDetails screen that navigateToStoreDetails builds, written
                // inline, with the map's coordinates as the search query position.
                pushScreen(
                    screen = PrireTixScreen.StoreDetails(
                        searchQueryLatitude = externalEvent.coordinates?.latitude,
                        searchQueryLongitude = externalEvent.coordinates?.longitude,
                        storeId = externalEvent.storeId,
                        fulfillmentMethod = externalEvent.fulfillmentMethod.name,
                        showFlyersButton = externalEvent.showFlyersButton,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }
            // Without is, this branch matches by equality against that single value rather than by
            // type.
            PrireTixExternalEvent.DidClickHomeDeliveryAddress -> {
                pushScreen(
                    screen = PrireTixScreen.DeliverySavedAddresses,
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is DeliverySavedAddressesExternalEvent.DidClickEditDeliveryAddress -> {
                // The address to edit is identified to the edit screen by deliveryAddressId alone.
                pushScreen(
                    screen = PrireTixScreen.EditAddress(deliveryAddressId = externalEvent.deliveryAddressId),
                    type = NavigationType.FULL_SCREEN,
                )
            }
            // An add request from either the PrireTix screen or the saved addresses list opens the
            // same add address screen.
            PrireTixExternalEvent.DidAddNewDeliveryAddress,
            DeliverySavedAddressesExternalEvent.DidAddNewDeliveryAddress,
                -> {
                pushScreen(
                    screen = PrireTixScreen.AddNewAddress,
                    type = NavigationType.FULL_SCREEN,
                )
            }
            // Signing in ends this flow with Finished and hands control to the auth flow, whose
            // start event the factory builds.
            PrireTixExternalEvent.DidTapSignIn -> {
                popAllAndChangeContext(
                    navigationResult = PrireTixNavigationResult.Finished,
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                )
            }
            // Choosing a store or saving a fulfillment method completes the flow: the stack is
            // popped with Finished and, unlike the neighbouring exits, no new context is started.
            StoreLocatorMapExternalEvent.DidSetNewStore,
            FulfillmentStoreSearchScreenExternalEvent.DidSaveFulfillmentMethod,
            -> {
                popAll(PrireTixNavigationResult.Finished)
            }
            // Several events land here: a saved loyalty id, successful code verification, and
            // store selection during the app card login flow from any of four screens. Each closes
            // this flow with Finished and starts shopper account completion with
            // changeContextOnComplete set to true.
            LinkLoyaltyIdExternalEvent.DidSaveLoyaltyId,
            is CodeVerificationExternalEvent.DidSucceed,
            StoreLocatorMapExternalEvent.DidSelectStoreInAppCardLoginFlow,
            StoreDetailsExternalEventV2.DidSelectStoreInAppCardLoginFlow,
            FulfillmentStoreSearchScreenExternalEvent.DidSelectStoreInAppCardLoginFlow,
            PrireTixExternalEvent.DidSelectStoreInAppCardLoginFlow,
                -> {
                popAllAndChangeContext(
                    navigationResult = PrireTixNavigationResult.Finished,
                    startEvent = AccountOnboardingStartEvent.CompleteShopperAccount(changeContextOnComplete = true),
                )
            }
            is CodeVerificationExternalEvent.DIdRequiredLinkLoyaltyId,
            StoreLocatorMapExternalEvent.DidValidateButLoyaltyIdRequired,
            StoreDetailsExternalEventV2.DidValidateButLoyaltyIdRequired,
            FulfillmentStoreSearchScreenExternalEvent.DidValidateButLoyaltyIdRequired,
            PrireTixExternalEvent.DidValidateButLoyaltyIdRequired,
                -> {
                // When a loyalty id is still required, the identity feature's link screen is
                // pushed onto this router's own stack instead of switching context, so the user
                // stays in this flow.
                pushScreen(
                    screen = AccountOnboardingScreen.LinkLoyaltyId,
                    type = NavigationType.FULL_SCREEN,
                )
            }
            // An expired SMS code reported by any of five sources sends the user back to code
            // verification, pushed onto the current stack.
            LinkLoyaltyIdExternalEvent.DidValidateButSmsCodeExpired,
            StoreLocatorMapExternalEvent.DidValidateButSmsCodeExpired,
            StoreDetailsExternalEventV2.DidValidateButSmsCodeExpired,
            FulfillmentStoreSearchScreenExternalEvent.DidValidateButSmsCodeExpired,
            PrireTixExternalEvent.DidValidateButSmsCodeExpired,
                -> {
                pushScreen(
                    screen = AuthScreen.CodeVerification(codeIdentifier = "", phoneNumber = ""),
                    type = NavigationType.FULL_SCREEN,
                )
            }
            is LinkLoyaltyIdExternalEvent.DidSkip,
            is PrireTixExternalEvent.DidSkip,
                -> {
                // Skipping is the only exit in this method that reports Dismissed instead of
                // Finished, and the next flow is the injected authorizedFlowStartEvent rather than
                // one built here.
                popAllAndChangeContext(
                    navigationResult = PrireTixNavigationResult.Dismissed,
                    startEvent = authorizedFlowStartEvent,
                )
            }
            is LinkLoyaltyIdExternalEvent.DidClickNoLoyaltyCardButton -> {
                // The event supplies the URL, and ScreenName.ExternalUrlEvent is the screen name
                // passed along with it.
                handleExternalUrl(externalEvent.url, ScreenName.ExternalUrlEvent)
            }
            is LinkLoyaltyIdExternalEvent.DidClickScan -> {
                // No screen is pushed here; instead a scanner start event with
                // ScanPurpose.LoyaltyCard is raised, an event class registered in init with the
                // scan lookup.
                handleExternalEvent(ScanNavigationStartEvent.StartScannerScreen(purpose = ScanPurpose.LoyaltyCard))
            }
            is StoreDetailsExternalEventV2.DidClickWeeklyAds -> {
                // When user taps on weekly ads from the store details screen
                handleExternalEvent(FlyersStartEvent.StartFlyersList(storeId = externalEvent.storeId, previewToken = null))
            }
        }
    }

    /**
     * Any result a child router reports is dropped, so reacting to one would need code added here.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
        // No child results consumed at this level.
    }

    /**
     * Shared by the start event and both store info taps so that each builds StoreDetails the same
     * way. Latitude and longitude go to the search query fields, and fulfillmentMethod may be
     * null.
     */
    private fun navigateToStoreDetails(
        latitude: Double?,
        longitude: Double?,
        storeId: String,
        fulfillmentMethod: String?,
        showFlyersButton: Boolean,
    ) {
        pushScreen(
            screen = PrireTixScreen.StoreDetails(
                searchQueryLatitude = latitude,
                searchQueryLongitude = longitude,
                storeId = storeId,
                fulfillmentMethod = fulfillmentMethod,
                showFlyersButton = showFlyersButton,
            ),
            type = NavigationType.FULL_SCREEN,
        )
    }
}
