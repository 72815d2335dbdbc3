/*
 * Hosts a web view child that shows a checkout page, and turns what the page reports into checkout
 * state, error dialogs and leaving the screen. Checkout arguments reach the web view through
 * getChildArguments. The child's events come back through handleChildExternalEvent, which parses
 * bridge JSON and sends CartCheckoutIntent values to handleIntent. A completed order is stored in
 * state and acted on at the next back press, where the cart interactor is marked and a
 * confirmation event is logged with the shopper's ways to shop from loadData. The close button,
 * the page's close message and the error dialog's OK button all leave through that same back-press
 * path.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.webview.presentation.WebErrorStatus
import com.caltano.platform.feature.webview.presentation.WebViewComponentArguments
import com.caltano.platform.feature.webview.presentation.WebViewComponentExternalEvent
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.feature.webview.presentation.util.ErrorSource
import com.caltano.platform.feature.webview.presentation.util.logEcomWebViewFailure
import com.caltano.platform.framework.log.OrderConfirmationToastView
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The web view is the only child given to the composite base, so it is the only child
 * getChildArguments has to build arguments for.
 */
class DefaultCartCheckoutViewModel internal constructor(
    override val webViewComponentViewModel: WebViewComponentViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    private val cartInteractor: CartInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<CartCheckoutViewModelState, CartCheckoutArguments, CartCheckoutIntent, CartCheckoutViewState, ExternalEvent>(
        children = listOf(webViewComponentViewModel),
        singleThreadDispatcher = singleThreadDispatcher,
        dependencies = viewModelDependencies,
        modelStateFactory = CartCheckoutViewModelStateFactory(),
    ),
    CartCheckoutViewModel {

    /**
     * JSON Messages received by this component
     */
    private sealed class JSONIntentMessages {
        /**
         * The only message kind recognized; orderId is read from the message's data object.
         */
        data class OrderCompletion(val orderId: String) : JSONIntentMessages()
    }

    /**
     * The checkout sourceUrl is loaded as a URL with the authorization header requested, and the
     * title is passed through. Any child other than the web view throws IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: CartCheckoutArguments): Arguments {
        return when (child) {
            is WebViewComponentViewModel -> {
                WebViewComponentArguments(
                    source = WebViewSource.Url(args.sourceUrl),
                    additionalHeaders = listOf(WebViewHeaderType.AUTHORIZATION),
                    title = args.title,
                )
            }

            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * The completion side effects run before super, on the same back press that leaves the screen.
     * checkoutCompleted is set only by the CheckoutCompleted intent. The injected interactor must
     * be a DefaultCartInteractor for this cast to succeed.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        // If user has completed checkout and hits back, mark the checkout completed and log the order confirmation
        if (intent is CommonIntent.OnBackPressed && modelState.checkoutCompleted) {
            (cartInteractor as DefaultCartInteractor).let {
                // With ecomm disabled, nothing is marked or logged, but the back press still
                // reaches super below.
                if (it.isEcommEnabled()) {
                    it.markCheckoutCompleted()

                    // fulfillmentMethod comes from shopperWaysToShop, which loadData fills.
                    // orderId comes from the bridge message.
                    viewModelDependencies.telemetryLogger.logEvent(
                        event = OrderConfirmationToastView(
                            fulfillmentMethod = modelState.shopperWaysToShop.toAnalyticsEventValue(),
                            orderId = modelState.orderId,
                        ),
                    )
                }
            }
        }

        // Reached in every case, so a back press is never swallowed here.
        super.handleCommonIntent(intent)
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            /**
             * JSON Message received
             */
            is WebViewComponentExternalEvent.DidReceiveJSONMessage -> {
                val message = externalEvent.message

                // For example, {"intent":"OrderCompletion","data":{"orderId":"A1"}} yields
                // OrderCompletion("A1"). Malformed JSON, a root that is not an object, or a
                // missing data or orderId all throw inside the try. They are logged as an unknown
                // message and give null.
                val intentMessage: JSONIntentMessages? = try {
                    val jsonElement = Json.decodeFromString<JsonElement>(message)
                    val json = jsonElement as? JsonObject
                    // data and orderId are required before the intent name is checked. So a
                    // message with an unknown intent and no data is logged as an unknown message,
                    // not an unknown intent.
                    val intent = json?.get("intent")?.jsonPrimitive?.content
                    val eventData = json?.get("data") as? JsonObject ?: throw Exception("Data value missing")
                    val orderId = eventData["orderId"]?.jsonPrimitive?.content ?: throw Exception("OrderId missing")

                    when (intent) {
                        "OrderCompletion" -> {
                            JSONIntentMessages.OrderCompletion(orderId = orderId)
                        }

                        else -> {
                            // A missing intent key lands here too, logged with the text null.
                            viewModelDependencies.telemetryLogger.log(TelemetryLogger.Severity.ERROR, "Unknown JSON intent: $intent")
                            null
                        }
                    }
                } catch (ex: Exception) {
                    viewModelDependencies.telemetryLogger.log(TelemetryLogger.Severity.ERROR, "Unknown JSON message")
                    null
                }

                // Only OrderCompletion leads to an intent; every null result has already been
                // logged above.
                when (intentMessage) {
                    is JSONIntentMessages.OrderCompletion -> onIntent(CartCheckoutIntent.CheckoutCompleted(orderId = intentMessage.orderId))
                    else -> {
                        // Do Nothing
                    }
                }
            }

            /**
             * Clicked the close button
             */
            is WebViewComponentExternalEvent.DidReceiveCloseMessage -> {
                // launchAttached is needed because handleCommonIntent suspends and this handler
                // does not. Using the back-press path means a completed checkout is still recorded
                // before leaving.
                launchAttached { handleCommonIntent(CommonIntent.OnBackPressed) }
            }

            /**
             * Web view JSBridge encountered an error
             */
            is WebViewComponentExternalEvent.DidReceiveJSONError -> {
                // The screen label here is "Forced Exit" because this event always ends in an
                // error dialog. The HTTP case below uses "Checkout".
                logEcomWebViewFailure(
                    logger = viewModelDependencies.telemetryLogger,
                    screen = "Forced Exit",
                    message = "${externalEvent.code} ${externalEvent.message}",
                    errorSource = ErrorSource.JSBridge,
                )

                // JSON Error from JS bridge
                val status = when (externalEvent.code) {
                    "UNAUTHORIZED" -> WebErrorStatus.RecoverableError
                    "UNKNOWN_ERROR" -> WebErrorStatus.UnrecoverableError
                    else -> WebErrorStatus.UnrecoverableError
                }

                // UNAUTHORIZED is the only code treated as recoverable. UNKNOWN_ERROR and every
                // other code map to unrecoverable.
                onIntent(CartCheckoutIntent.CheckoutError(status))
            }

            /**
             * Web view received an HTTP error
             */
            is WebViewComponentExternalEvent.DidReceiveHttpError -> {
                // HTTP errors are only logged: no intent, dialog or exit follows.
                logEcomWebViewFailure(
                    logger = viewModelDependencies.telemetryLogger,
                    screen = "Checkout",
                    message = externalEvent.message,
                    errorSource = ErrorSource.HTTP,
                )
            }
            else -> {
                // Do Nothing
            }
        }
    }
    /**
     * Each intent here comes from handleChildExternalEvent or from the error dialog's button.
     */
    override suspend fun handleIntent(state: CartCheckoutViewModelState, intent: CartCheckoutIntent) {
        when (intent) {
            /**
             * The user completed checkout in the web view. Remember the completed order
             */
            is CartCheckoutIntent.CheckoutCompleted -> {
                // Disabling close and setting checkoutCompleted arms the completion logic in
                // handleCommonIntent for the next back press.
                updateState {
                    copy(
                        closeEnabled = false,
                        checkoutCompleted = true,
                        orderId = intent.orderId,
                    )
                }
            }

            /**
             * WebView error encountered. Show an error dialog
             */
            is CartCheckoutIntent.CheckoutError -> {
                // The status only chooses the text; both cases get the same single-button dialog.
                val errorMessage = when (intent.status) {
                    WebErrorStatus.RecoverableError -> viewModelDependencies.stringProvider.string(Strings.web_view_error_recoverable)
                    WebErrorStatus.UnrecoverableError -> viewModelDependencies.stringProvider.string(Strings.web_view_error_unrecoverable)
                }

                // onDismissRequest does nothing, so the OK button is the dialog's only action, and
                // it sends OnWebErrorDialogDismissClicked.
                showDialog(
                    SwiftlyDialogViewState.ModalNoIcon(
                        description = errorMessage,
                        title = "",
                        buttons = listOf(
                            ModalButtonViewState(
                                label = viewModelDependencies.stringProvider.string(Strings.common_ok),
                                action = { onIntent(CartCheckoutIntent.OnWebErrorDialogDismissClicked) },
                                role = ModalButtonRole.CANCEL,
                            ),
                        ),
                        onDismissRequest = {},
                    ),
                )
            }

            /**
             * User has dismissed the error message dialog, we need to indicate to the shopper app that the web checkout failed
             */
            CartCheckoutIntent.OnWebErrorDialogDismissClicked -> {
                (cartInteractor as DefaultCartInteractor).checkoutStatusFlow.emit(CartInteractor.CheckoutStatus.CheckoutFailed)
                // The failure status is emitted on the interactor's flow before the dialog closes
                // and the screen is left.
                dismissDialog()
                // This goes through handleCommonIntent, so if checkoutCompleted were already set,
                // the completion marking and logging would also run here.
                handleCommonIntent(CommonIntent.OnBackPressed)
            }
        }
    }

    /**
     * On success, the account's waysToShop string is converted with WaysToShop.fromValue. A null
     * account or a missing waysToShop stores null.
     */
    override suspend fun loadData(isRefresh: Boolean) = shopperAccountInteractor.getShopperAccount()
        .doOnSuccess { account ->
            updateState {
                // Only shopperWaysToShop changes here; the other state fields keep their values.
                copy(
                    shopperWaysToShop = account?.attributes?.waysToShop?.let { fulfillmentType -> WaysToShop.fromValue(fulfillmentType) },
                )
            }
        }

    /**
     * The title always comes from the string resource. args.title is used only for the web view's
     * own arguments.
     */
    override fun mapViewState(currentState: CartCheckoutViewModelState): CartCheckoutViewState = CartCheckoutViewState(
        commonViewState = mapCommonState(
            currentState,
            viewModelDependencies.stringProvider,
        ),
        title = viewModelDependencies.stringProvider.string(Strings.cart_checkout_title),
        closeEnabled = currentState.closeEnabled,
        onCloseClick = ::onCloseClick,
    )

    /** The top bar's close button leaves the way back press does. */
    private fun onCloseClick() {
        // Same route as the page's close message, so closing after a completed order still marks
        // it and logs the confirmation.
        launchAttached { handleCommonIntent(CommonIntent.OnBackPressed) }
    }
}
