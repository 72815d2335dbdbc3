/*
 * Runs the current-store header: it keeps the user's home store and the shopper's ways to shop in
 * model state and maps that state to one header view state with a title, icons and a tap action.
 * The factory seeds the state from the interactor's current home store, with the store locator
 * enabled. onAttached then sets the locator flag from the arguments, and onActive starts two
 * collectors that keep the store and the ways to shop up to date. A tap comes back as an intent,
 * which is forwarded as an external event only while the locator is enabled. A switch to a new
 * non-null store id is also published as an external event.
 */
package com.caltano.platform.feature.currentstore.presentation

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyPrireTixViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

class DefaultUsersCurrentStoreViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val dependencies: ViewModelDependencies,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) : UsersCurrentStoreViewModel,
    BaseSwiftlyMviModel<
        DefaultUsersCurrentStoreViewModel.UsersCurrentStoreModelState,
        UsersCurrentStoreArguments,
        UsersCurrentStoreIntent,
        UsersCurrentStoreViewState,
        UsersCurrentStoreExternalEvent,
        >(
        singleThreadDispatcher = singleThreadDispatcher,
        modelStateFactory = UsersCurrentStoreModelStateFactory(userHomeStoreInteractor),
        dependencies = dependencies,
    ) {

    /**
     * A tap is dropped while the locator flag is false, so the tap result matches the trailing
     * arrow, which is shown only when the flag is true.
     */
    override suspend fun handleIntent(state: UsersCurrentStoreModelState, intent: UsersCurrentStoreIntent) {
        when (intent) {
            is UsersCurrentStoreIntent.OnPressGotoStoreLocator -> {
                if (state.storeLocatorEnabled) {
                    handleExternalEvent(UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator)
                }
            }
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun mapViewState(currentState: UsersCurrentStoreModelState): UsersCurrentStoreViewState {

        val stringProvider = dependencies.stringProvider

        val commonViewState = mapCommonState(currentState, stringProvider)

        val prireTixViewState = run {
            val storeDetail = currentState.storeDetail
            // With a store, the title is its name, or address1 when the name is empty; with
            // ecommerce enabled, the fulfillment label and " | " come first. Without a store, the
            // title is a generic prompt chosen by the ecommerce flag.
            val title = if (storeDetail != null) {
                val storeName = storeDetail.displayName
                val address = storeDetail.location.address1
                if (dependencies.appConfigurationProvider.ecommConfiguration.isEcommerceEnabled) {
                    // The else branch also catches a null shopperWaysToShop, so no prefix is shown
                    // before the shopper account supplies a value.
                    val prefix = when (currentState.shopperWaysToShop) {
                        WaysToShop.PickupInStore, WaysToShop.PickupCurbside -> "${stringProvider.string(Strings.fulfillment_selector_pickup)} | "
                        WaysToShop.Delivery -> "${stringProvider.string(Strings.fulfillment_selector_delivery)} | "
                        WaysToShop.InStore -> "${stringProvider.string(Strings.fulfillment_selector_instore)} | "
                        else -> ""
                    }
                    // Example: an empty name, Delivery and ecommerce enabled give the delivery
                    // label, then " | ", then address1.
                    prefix + storeName.ifEmpty { address }
                } else {
                    storeName.ifEmpty { address }
                }
            } else {
                if (dependencies.appConfigurationProvider.ecommConfiguration.isEcommerceEnabled) {
                    stringProvider.string(Strings.fulfillment_selector_title)
                } else {
                    stringProvider.string(Strings.store_locator_select_store)
                }
            }

            // There is no leading icon while ways to shop is null; the when below has no else, so
            // it has to cover every WaysToShop value.
            val leadingIcon = currentState.shopperWaysToShop?.let {
                val semanticIcon = when (it) {
                    WaysToShop.Delivery -> SemanticIcon.Delivery
                    WaysToShop.InStore -> SemanticIcon.InStore
                    WaysToShop.PickupInStore, WaysToShop.PickupCurbside -> SemanticIcon.Pickup
                }
                SwiftlyIconViewState(
                    id = "fulfillmentLeadingIcon",
                    icon = semanticIcon,
                    typography = SemanticTypography.SubtitleMedium,
                    foregroundColor = SemanticColor.TopNavBarOnTopNavBar,
                )
            }

            val trailingIcon = if (currentState.storeLocatorEnabled) {
                SwiftlyIconViewState(
                    id = "fulfillmentTrailingIcon",
                    icon = SemanticIcon.ArrowRight,
                    typography = SemanticTypography.SubtitleMedium,
                    foregroundColor = SemanticColor.TopNavBarOnTopNavBar,
                )
            } else {
                null
            }

            // The tap goes back through onIntent, so the locator check in handleIntent applies to
            // it.
            SwiftlyPrireTixViewState(
                id = "prireTix",
                textString = title,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                tapAction = { onIntent(UsersCurrentStoreIntent.OnPressGotoStoreLocator) },
            )
        }

        return UsersCurrentStoreViewState(
            commonViewState = commonViewState,
            prireTixViewState = prireTixViewState,
        )
    }

    override fun onActive() {
        super.onActive()

        launchActive {
            userHomeStoreInteractor.userHomeStoreState
                .collect { store ->
                    val didChangeStore = store?.storeId != modelState.storeDetail?.storeId

                    updateState {
                        copy(storeDetail = store)
                    }

                    // A null store still clears the state but publishes nothing.
                    if (didChangeStore && store?.storeId != null) {
                        handleExternalEvent(UsersCurrentStoreExternalEvent.DidChangeStore(store.storeId))
                    }
                }
        }

        launchActive {
            // collectLatest cancels an unfinished block when a newer account arrives; a null
            // account, null attributes or null waysToShop leave the value null.
            shopperAccountInteractor.shopperAccountFlow.collectLatest { shopperAccount ->
                updateState {
                    copy(shopperWaysToShop = shopperAccount?.attributes?.waysToShop?.let { WaysToShop.fromValue(it) })
                }
            }
        }
    }

    /**
     * The value from the arguments replaces the default of true set by the factory.
     */
    override fun onAttached(arguments: UsersCurrentStoreArguments) {
        super.onAttached(arguments)

        updateState {
            // The arguments decide whether a tap leads to the store locator.
            copy(storeLocatorEnabled = arguments.storeLocatorEnabled)
        }
    }

    /**
     * storeDetail and shopperWaysToShop stay null until known; copyCommon lets shared framework
     * code replace the common part without touching the other fields.
     */
    data class UsersCurrentStoreModelState(
        override val commonState: CommonState,
        val storeDetail: StoreDetailV2?,
        val storeLocatorEnabled: Boolean,
        val shopperWaysToShop: WaysToShop?,
    ) : StateCommon {
        override fun copyCommon(commonState: CommonState): UsersCurrentStoreModelState {
            return copy(commonState = commonState)
        }
    }

    internal data class UsersCurrentStoreModelStateFactory(
        val userHomeStoreInteractor: UserHomeStoreInteractor,
    ) : ModelStateFactory {
        /**
         * storeDetail is read synchronously from the interactor's current home store, so a title
         * can be shown before the flow collector starts.
         */
        override fun initialModelState(): UsersCurrentStoreModelState {
            return UsersCurrentStoreModelState(
                commonState = CommonState(),
                storeDetail = userHomeStoreInteractor.userHomeStore,
                storeLocatorEnabled = true,
                shopperWaysToShop = null,
            )
        }
    }
}
