/*
 * Drives the details screen for one loyalty offer, either a coupon or a cashback rebate as chosen
 * by isRebate, as a composite MVI view model with three child view models for the current store,
 * receipt scanning and qualifying product cards. onAttached stores the offer id and kind, then
 * starts the qualifying product lookup and collects product cards. loadData fetches the offer into
 * couponDetails, and onActive keeps the shopper account and home store fields current. UI
 * callbacks become intents, which handleIntent and the private helpers turn into state updates,
 * dialogs or external navigation events. mapViewState rebuilds the whole screen from model state
 * on each call.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.domain.loyalty.models.OfferType
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.models.coupons.StoreExclusionStatus
import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.identity.presentation.logutil.SignupPromptTapType
import com.caltano.platform.feature.identity.presentation.logutil.signupPromptTapEvent
import com.caltano.platform.feature.loyalty.common.bottomsheet.BottomSheetContentWrapper
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.config.AnonymousDialogButtonOptions
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.config.RebateCtaConfiguration
import com.caltano.platform.framework.config.RebatesConfiguration
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.CashbackClipAttempt
import com.caltano.platform.framework.log.CashbackClipFailure
import com.caltano.platform.framework.log.ClickedItemPosition
import com.caltano.platform.framework.log.CouponClipAttempt
import com.caltano.platform.framework.log.CouponClipFailure
import com.caltano.platform.framework.log.BraleVoTap
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer
import com.caltano.platform.ui.loyalty.coupons.model.UICouponState
import com.caltano.platform.ui.loyalty.bralevo.BraleVoArguments
import com.caltano.platform.ui.loyalty.bralevo.BraleVoExternalEvent
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import com.caltano.platform.ui.loyalty.wallet.toCouponClipButtonState
import com.caltano.platform.ui.loyalty.wallet.toCouponCoreViewState
import com.caltano.platform.ui.loyalty.wallet.toCouponDetailsErrorState
import com.caltano.platform.ui.loyalty.wallet.toStatefulClippableOffer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

/**
 * Coupon or rebate details screen built on CompositeViewModel. The three child view models are
 * handed to the base class as a list and also kept in the overriding properties below, so both
 * refer to the same instances. The initial model state factory is told whether the session is
 * authenticated. That status is read once, at construction; later sign-in or sign-out does not
 * change what the factory received.
 */
internal class DefaultCouponDetailsViewModel(
    usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    braleVoViewModel: BraleVoViewModel,
    productComponentViewModel: ProductComponentViewModel,
    private val couponInteractor: DefaultCouponsInteractor,
    private val rebatesInteractor: DefaultRebatesInteractor,
    private val appRatingInteractor: DefaultAppRatingInteractor,
    private val productsInteractor: ProductsInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    sessionInteractor: DefaultSessionInteractor,
    val viewModelDependencies: ViewModelDependencies,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    internal val braleVoInteractor: DefaultBraleVoInteractor,
    private val tordaTecFactoryService: TordaTecFactoryService
) : CouponDetailsViewModel, CompositeViewModel<CouponDetailsModelState, CouponDetailsArguments, CouponDetailsIntent, CouponDetailsViewState, CouponDetailsExternalEvent>(
    listOf(
        usersCurrentStoreViewModel,
        braleVoViewModel,
        productComponentViewModel
    ),
    singleThreadDispatcher,
    viewModelDependencies,
    CouponDetailsModelStateFactory(sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated)
) {

    /**
     * A getter, not a stored value, so each read goes back to appConfigurationProvider and sees
     * its current loyalty configuration.
     */
    val loyaltyConfiguration: LoyaltyConfiguration
        get() = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration

    /**
     * Also a getter through loyaltyConfiguration, so rebate switches such as rebateCtaStyle,
     * supportEmail and termsAndConditionsLink are re-read on every use.
     */
    internal val rebatesConfiguration: RebatesConfiguration
        get() = loyaltyConfiguration.rebatesConfiguration

    // Cashback offers and coupons each have their own qualifying products switch
    private val qualifyingProductsEnabled: Boolean
        get() = if (modelState.isRebate) {
            // Depends on modelState.isRebate, so it is only meaningful after onAttached has stored
            // isRebate; read earlier it uses whatever the initial state holds.
            rebatesConfiguration.qualifyingProductsEnabled
        } else {
            loyaltyConfiguration.couponsConfiguration.qualifyingProductsEnabled
        }

    /**
     * Overrides the interface property with the same instance passed to the composite list, so
     * intents sent to it reach the child the base class manages.
     */
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel =
        usersCurrentStoreViewModel

    override val braleVoViewModel: BraleVoViewModel = braleVoViewModel

    override val productComponentViewModel: ProductComponentViewModel = productComponentViewModel

    override val refreshOnActive: Boolean
        get() = true

    /**
     * Each child gets its own arguments. The receipt scan child gets offerId and isCashback from
     * the current model state, not from args. The product child reads briveTecPageId from the
     * screen attributes; it is null when absent, and a value that is not a String fails the cast.
     * Any other child type throws.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: CouponDetailsArguments): Arguments {
        return when (child) {
            is UsersCurrentStoreViewModel -> UsersCurrentStoreArguments(
                args.storeLocatorEnabled
            )

            is ProductComponentViewModel -> ProductComponentArguments(
                ProductComponentViewStateType.VProductCard,
                null,
                args.screenAttributes["briveTecPageId"] as String?,
                false
            )

            is BraleVoViewModel -> {
                BraleVoArguments(
                    couponId = modelState.couponId,
                    isRebate = modelState.isRebate
                )
            }

            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Translates child events into this screen's external events, or acts on them directly. Events
     * that match no branch are ignored here. The store change branch reloads the offer because
     * availability can differ per store.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(CouponDetailsExternalEvent.DidPressStoreSelector)
            }

            is UsersCurrentStoreExternalEvent.DidChangeStore -> {
                reloadData()
            }

            is BraleVoExternalEvent.DidPressScanReceipt -> {
                // A scan request from the receipt child only opens scanning when the CTA style
                // includes scanning. With ClipOnly it is dropped, so the scan flow cannot be
                // reached that way.
                when (rebatesConfiguration.rebateCtaStyle) {
                    RebateCtaConfiguration.ClipAndScan,
                    RebateCtaConfiguration.ScanOnly -> {
                        startBraleVo()
                    }
                    RebateCtaConfiguration.ClipOnly -> { // no-op
                    }
                }
            }

            is BraleVoExternalEvent.DidPressContactSupport -> {
                // The dialog is dismissed before the support event is emitted, so the mail
                // composer does not open under a still-visible dialog.
                dismissDialog()

                handleExternalEvent(
                    CouponDetailsExternalEvent.RebateDetailsDidPressContactSupport(
                        email = rebatesConfiguration.supportEmail,
                        subject = viewModelDependencies.stringProvider.string(Strings.rebates_upload_support_email_subject),
                        body = if (modelState.shopperAccountEmail?.isNotEmpty() == true) {
                            // The email template is used only when the shopper email is non-null
                            // and non-empty. Example: email "" with loyalty id "L1" goes to the
                            // no-email template with "L1"; a null loyalty id is passed as an empty
                            // string.
                            viewModelDependencies.stringProvider.formatted(
                                Strings.rebates_upload_support_email_body_template,
                                modelState.shopperAccountEmail ?: "",
                                modelState.shopperAccountLoyaltyId ?: "",
                            )
                        } else {
                            viewModelDependencies.stringProvider.formatted(
                                Strings.rebates_upload_support_email_body_template_no_email,
                                modelState.shopperAccountLoyaltyId ?: "",
                            )
                        }
                    )
                )
            }

            is BraleVoExternalEvent.AuthorizationRequired -> {
                handleExternalEvent(CouponDetailsExternalEvent.RebateDetailsAuthorizationRequired)
            }

            ProductComponentExternalEvent.DidClickSignUp -> {
                handleExternalEvent(CouponDetailsExternalEvent.DidClickSignUp)
            }

            is ProductComponentExternalEvent.DidTapProductCard -> {
                // Only the product id and the position come from the event; the other arguments
                // are fixed as 0 and empty strings. Logging happens before the navigation event is
                // emitted.
                viewModelDependencies.telemetryLogger.logEvent(
                    ClickedItemPosition(externalEvent.productId, 0, "", "", "", "", "", externalEvent.productPosition, "")
                )
                handleExternalEvent(CouponDetailsExternalEvent.DidClickProduct(externalEvent.productId))
            }
        }
    }

    /**
     * Handles one intent against the state snapshot passed in. Some branches read that snapshot
     * and others read modelState, which can differ if an update ran between dispatch and handling.
     */
    override suspend fun handleIntent(
        state: CouponDetailsModelState,
        intent: CouponDetailsIntent
    ) {
        when (intent) {
            CouponDetailsIntent.OnRefresh -> {
                reloadData()
            }

            CouponDetailsIntent.OnCouponCtaSelected -> {
                handleCtaButtonClick(state)
            }

            CouponDetailsIntent.OnCategoryButtonClicked -> {
                // Uses only the first category. With no loaded details or an empty category list,
                // categoryId is null.
                handleExternalEvent(CouponDetailsExternalEvent.DidPressCategoryButton(categoryId = state.couponDetails?.categories?.firstOrNull()?.id))
            }
            CouponDetailsIntent.OnCashBackAlertClicked -> {
                // Forwards the ffNewCashoutFlow switch so the receiver can choose between cashout
                // flows.
                handleExternalEvent(CouponDetailsExternalEvent.DidPressCashBackButton(rebatesConfiguration.ffNewCashoutFlow))
            }
            CouponDetailsIntent.OnScanButtonClicked -> {
                handleExternalEvent(CouponDetailsExternalEvent.DidPressScanButton)
            }

            // Dismissing the login dialog logs a NotNow tap. The cancel button and the system
            // dismiss request of every login dialog variant arrive here.
            CouponDetailsIntent.OnLoginDialogDismissed -> {
                dismissDialog()

                signupPromptTapEvent(
                    SignupPromptTapType.NotNow,
                    viewModelDependencies.telemetryLogger
                )
            }

            // Sign-in and sign-up both log the same SignUpOrSignIn tap type; only the emitted
            // external event differs.
            CouponDetailsIntent.OnSignInDialogActionClicked -> {
                dismissDialog()

                signupPromptTapEvent(
                    SignupPromptTapType.SignUpOrSignIn,
                    viewModelDependencies.telemetryLogger
                )

                handleExternalEvent(CouponDetailsExternalEvent.DidClickSignIn)
            }

            CouponDetailsIntent.OnSignUpDialogActionClicked -> {
                dismissDialog()

                signupPromptTapEvent(
                    SignupPromptTapType.SignUpOrSignIn,
                    viewModelDependencies.telemetryLogger
                )

                handleExternalEvent(CouponDetailsExternalEvent.DidClickSignUp)
            }

            is CouponDetailsIntent.OnTermsAndConditionsLinkClicked -> {
                // Passes the configured link as it is. The button that raises this intent is only
                // built when the link is non-blank.
                handleExternalEvent(
                    CouponDetailsExternalEvent.DidPressTermsAndConditionsUrl(
                        url = rebatesConfiguration.termsAndConditionsLink
                    )
                )
            }

            is CouponDetailsIntent.OnLockedReceiptSubmissionDialogConfirmed -> Unit

            is CouponDetailsIntent.OnLockedReceiptSubmissionDialogDismissed -> dismissDialog()

            // With useFileAClaimScreen the user goes to the file-a-claim screen for this offer id;
            // otherwise a support email is composed with the same subject and body rules as the
            // receipt child's contact support event.
            CouponDetailsIntent.OnContactSupportClicked -> {
                if (rebatesConfiguration.useFileAClaimScreen) {
                    handleExternalEvent(
                        CouponDetailsExternalEvent.DidPressRebateDetailsContactSupportFileClaim(
                            offerId = modelState.couponId
                        )
                    )
                } else (
                    handleExternalEvent(
                        CouponDetailsExternalEvent.RebateDetailsDidPressContactSupport(
                            email = rebatesConfiguration.supportEmail,
                            subject = viewModelDependencies.stringProvider.string(Strings.rebates_upload_support_email_subject),
                            body = if (modelState.shopperAccountEmail?.isNotEmpty() == true) {
                                viewModelDependencies.stringProvider.formatted(
                                    Strings.rebates_upload_support_email_body_template,
                                    modelState.shopperAccountEmail ?: "",
                                    modelState.shopperAccountLoyaltyId ?: ""
                                )
                            } else {
                                viewModelDependencies.stringProvider.formatted(
                                    Strings.rebates_upload_support_email_body_template_no_email,
                                    modelState.shopperAccountLoyaltyId ?: ""
                                )
                            }
                        )
                    )
                    )
            }

            // Clearing this flag hides both the clipped bottom sheet and its content wrapper,
            // since mapViewState builds each with takeIf on the same flag.
            CouponDetailsIntent.OnCouponClippedDialogDismissed -> {
                updateState {
                    it.copy(shouldShowClippingSheet = false)
                }
            }
        }
    }

    /**
     * Picks the rebate or coupon lookup from isRebate. Model state is read once, so the choice
     * and the couponId come from the same snapshot. The result replaces the stored offer, including
     * its uiState.
     */
    override suspend fun loadData(forceRemoteLookup: Boolean): Outcome<*, *> {
        // On failure doOnSuccess does nothing, so the previous couponDetails, if any, is kept and
        // the failed outcome goes back to the caller.
        val state = modelState
        val offer: Outcome<StatefulClippableOffer, Error> = if (state.isRebate) {
            // The rebate mapping marks the offer as not CPG and formats its expiry with the shared
            // date formatter and the configured rebate expiry format.
            rebatesInteractor.getRebateById(state.couponId).mapSuccess {
                it.toStatefulClippableOffer(
                    isCpg = false,
                    multiplatformDateTimeFormatter = viewModelDependencies.formatters.dateTimeFormatter,
                    expiryDateFormat = rebatesConfiguration.expiryDateFormat,
                )
            }
        } else {
            // Coupons use the private mapping below, which needs no formatter.
            couponInteractor.getCouponById(state.couponId).mapSuccess { it.toStatefulClippableOffer() }
        }
        return offer.doOnSuccess { loaded ->
            updateState {
                it.copy(couponDetails = loaded)
            }
        }
    }

    // The domain coupon as the screen shows it: its ui state starts from its backend state.
    private fun Coupon.toStatefulClippableOffer() = StatefulClippableOffer.Coupon(
        id = id, image = imageUrl, thumbnail = imageUrl, state = couponState, tag = couponTag, brand = brandName,
        value = value, description = offerDescription, summary = summary, expirationDate = expireAt,
        uiState = when (couponState) {
            CouponState.UNCLAIMED -> UICouponState.UNCLAIMED
            CouponState.CLAIMED -> UICouponState.CLAIMED
            CouponState.REDEEMED -> UICouponState.REDEEMED
            CouponState.EXPIRED -> UICouponState.EXPIRED
        },
        categories = couponCategories, redeemedDate = null, termsAndConditions = termsAndConditions,
        displayValue = valueDisplay, clippingId = clippingId,
        expirationDateDisplayOverride = expirationDateDisplayOverride, storeExclusionStatus = storeExclusionStatus,
    )

    /**
     * Builds the whole view state from model state on each call. It reads configuration live, so a
     * configuration change shows up on the next mapping without a reload.
     */
    override fun mapViewState(currentState: CouponDetailsModelState): CouponDetailsViewState {
        val swiftlyStringProvider = viewModelDependencies.stringProvider

        // Maps by enum position rather than by constant: ordinal 0 gives TICKET, 1 gives BUTTON,
        // and any further constant throws. Reordering the configuration enum therefore changes the
        // style shown.
        val couponCoreStyle = when (loyaltyConfiguration.couponsConfiguration.detailsCouponCardStyle.ordinal) {
            0 -> SwiftlyCouponCoreStyle.TICKET
            1 -> SwiftlyCouponCoreStyle.BUTTON
            else -> throw NoWhenBranchMatchedException()
        }

        // couponDetails is nullable here and the helper is called on it either way. showBadge is
        // set from rebate configuration in onActive.
        val couponCardViewState = currentState.couponDetails.toCouponCoreViewState(
            swiftlyStringProvider,
            couponCoreStyle,
            currentState.showBadge
        )
        val commonViewState = mapCommonState(currentState, swiftlyStringProvider)

        // Rebates get the cash back navigation title; coupons get the coupon details header.
        val headerTitle = if(currentState.isRebate) {
            swiftlyStringProvider.string(Strings.coupon_details_cash_back_nav_title)
        } else {
            swiftlyStringProvider.string(Strings.coupon_core_details_header)
        }

        // Falls back to the legacy deeplink when no routing link can be built
        val shareLink = tordaTecFactoryService.createLink(
            viewModelDependencies.appConfigurationProvider.tordaTecConfiguration,
            if (modelState.isRebate) ScreenRoute.CASHBACK_DETAIL_PAGE else ScreenRoute.COUPON_DETAILS,
            mapOf("offerId" to modelState.couponId)
        ).ifEmpty {
            // Used only when createLink returned an empty string; same route and offerId
            // parameter, built from the deeplink configuration.
            tordaTecFactoryService.createLegacyLink(
                viewModelDependencies.appConfigurationProvider.deeplinkConfiguration,
                if (modelState.isRebate) ScreenRoute.CASHBACK_DETAIL_PAGE else ScreenRoute.COUPON_DETAILS,
                mapOf("offerId" to modelState.couponId)
            )
        }

        // The share preview title is the message alone. The shared text is the message, a space,
        // then the link.
        val couponScreenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = headerTitle,
                showBackButton = true,
                onBackPressed = ::navigateBack,
                trailingContent = listOf(
                    TopBarTrailingContent.ShareSheet(
                        SwiftlyShareSheetViewState.SharedText(
                            previewTitle = shareMessage(currentState),
                            text = shareMessage(currentState) + " " + shareLink,
                        )
                    )
                )
            )
        )

        // Arguments are positional, so their order must match the CouponDetailsViewState
        // constructor. Several neighbours share a type, such as the nullable headlines, the
        // nullable buttons and the booleans near the end, so a swap would compile and put values
        // in the wrong slots.
        return CouponDetailsViewState(
            commonViewState,
            couponScreenViewState,
            couponCoreStyle,
            couponCardViewState,
            when {
                // This check reads only rebateCtaStyle, not isRebate, so with ScanOnly a coupon
                // also gets the scan button. The label switches to the redeemed text only when
                // uiState is REDEEMED.
                rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ScanOnly -> {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.IconWithText(
                            icon = SwiftlyButtonIcon(
                                icon = SemanticIcon.Scan,
                                orientation = SwiftlyIconOrientation.Leading
                            ),
                            text = if (currentState.couponDetails?.uiState == UICouponState.REDEEMED) {
                                swiftlyStringProvider.string(Strings.coupon_details_clip_button_redeemed_text)
                            } else {
                                swiftlyStringProvider.string(Strings.receipt_scan_cta_button_text)
                            }
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = if (currentState.couponDetails?.state == CouponState.REDEEMED || currentState.couponDetails?.uiState == UICouponState.REDEEMED) {
                            // The button is inactive when either the backend state or the UI state
                            // is REDEEMED. Example: backend REDEEMED with uiState CLAIMED still
                            // gives Inactive.
                            SwiftlyButtonState.Inactive
                        } else {
                            SwiftlyButtonState.Active
                        },
                        height = SwiftlyButtonHeight.Tall,
                        onClick = ::onCtaButtonClick
                    )
                }
                else -> { // RebateCtaConfiguration.ClipOnly, RebateCtaConfiguration.ClipAndScan
                    // ClipOnly and ClipAndScan share the clip button helper, which is also told
                    // whether the offer is excluded at this store. Its click goes through the same
                    // onCtaButtonClick as the scan button.
                    currentState.couponDetails.toCouponClipButtonState(
                        swiftlyStringProvider,
                        isStoreExcluded(currentState.couponDetails),
                        ::onCtaButtonClick
                    )
                }
            },
            currentState.couponDetails?.categories?.firstOrNull()?.name.let { name ->
                if (name.isNullOrBlank()) {
                    swiftlyStringProvider.string(Strings.coupon_details_empty_category_button_text)
                } else {
                    swiftlyStringProvider.formatted(Strings.coupon_details_category_button_text, name)
                }
            }.let { text ->
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = text),
                    style = SwiftlyButtonStyle.Secondary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                )
            },
            if (currentState.isRebate) {
                // Only rebates get the how-it-works headline. ClipOnly picks the plain title;
                // ScanOnly and ClipAndScan both pick the scan_only variant.
                SwiftlyHeadlineViewState.Simple(
                    title = swiftlyStringProvider.string(
                        if (rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipOnly) {
                            Strings.cash_back_how_it_works_title
                        } else {
                            Strings.cash_back_how_it_works_title_scan_only
                        }
                    )
                )
            } else {
                null
            },
            if (currentState.isRebate) {
                // Same split as the headline: the plain description for ClipOnly, the scan_only
                // description for the other two styles, and null for coupons.
                swiftlyStringProvider.string(
                    if (rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipOnly) {
                        Strings.cash_back_how_it_works_description
                    } else {
                        Strings.cash_back_how_it_works_description_scan_only
                    }
                )
            } else {
                null
            },
            Unit.takeIf { currentState.authenticated && currentState.isCashOutMethodSet == false }?.let {
                // Shown only when authenticated and isCashOutMethodSet is explicitly false. A null
                // value shows nothing.
                InContentAlertViewState.Neutral(
                    titleSemanticText = SemanticText.Res(Strings.coupon_details_cash_back_email_update_title),
                    icon = SemanticIcon.Check
                )
            },
            when {
                // Store exclusion banners appear only for coupons marked Excluded. An UNCLAIMED
                // one gets the unavailable banner and a CLAIMED one the unredeemable banner;
                // REDEEMED or EXPIRED coupons get none.
                isStoreExcluded(currentState.couponDetails) && currentState.couponDetails?.state == CouponState.UNCLAIMED -> InContentAlertViewState.Neutral(
                    titleSemanticText = SemanticText.Res(Strings.coupon_unavailable_banner_title),
                    subtitleSemanticText = SemanticText.Res(Strings.coupon_unavailable_banner_subtitle),
                    icon = SemanticIcon.Info
                )
                isStoreExcluded(currentState.couponDetails) && currentState.couponDetails?.state == CouponState.CLAIMED -> InContentAlertViewState.Neutral(
                    titleSemanticText = SemanticText.Res(Strings.coupon_unredeemable_banner_title),
                    subtitleSemanticText = SemanticText.Res(Strings.coupon_unredeemable_banner_subtitle),
                    icon = SemanticIcon.Info
                )
                else -> null
            },
            currentState.commonState.error.toCouponDetailsErrorState(swiftlyStringProvider),
            SwiftlyHeadlineViewState.Simple(
                title = swiftlyStringProvider.string(Strings.coupon_details_scan_header_text)
            ),
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.IconWithText(
                    icon = SwiftlyButtonIcon(
                        icon = SemanticIcon.Scan,
                        orientation = SwiftlyIconOrientation.Leading
                    ),
                    text = swiftlyStringProvider.string(Strings.coupon_details_scan_button_text)
                ),
                style = SwiftlyButtonStyle.Secondary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            ),
            ::onScanButtonClick,
            loyaltyConfiguration.couponsConfiguration.showScanBarcode,
            qualifyingProductsEnabled && currentState.productIds.isNotEmpty(),
            SwiftlyHorizontalListViewState.Products(
                currentState.couponId,
                false,
                SwiftlyHeadlineViewState.Simple(
                    id = currentState.couponId,
                    title = swiftlyStringProvider.string(Strings.coupon_details_qualifying_products)
                ),
                null,
                currentState.vProductCardViewStates
            ),
            SwiftlyHeadlineViewState.Simple(
                title = swiftlyStringProvider.string(Strings.coupon_details_terms_and_conditions_title)
            ),
            currentState.couponDetails?.termsAndConditions,
            Unit.takeIf { rebatesConfiguration.termsAndConditionsLink.isNotBlank() }?.let {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = swiftlyStringProvider.string(Strings.coupon_details_terms_and_conditions_title)),
                    style = SwiftlyButtonStyle.Tertiary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Short,
                    width = SwiftlyButtonWidth.Hug,
                    onClick = ::onTermsAndConditionsLinkClicked
                )
            },
            Unit.takeIf { rebatesConfiguration.supportEmail.isNotBlank() }?.let {
                // The support button exists only when a support email is configured. When
                // useFileAClaimScreen is on, it opens the claim screen, although its visibility
                // still depends on the email.
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = swiftlyStringProvider.string(Strings.coupon_details_contact_rebate_support)),
                    style = SwiftlyButtonStyle.Tertiary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Short,
                    width = SwiftlyButtonWidth.Hug,
                    onClick = ::onContactSupportClicked
                )
            },
            rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipAndScan,
            currentState.isReceiptSubmissionLocked,
            SwiftlyBottomSheetViewState(
                "",
                swiftlyStringProvider.string(Strings.rebates_coupon_clipped_dialog_title),
                SwiftlyCloseButtonViewState(
                    buttonType = SwiftlyCloseButtonType.OnLight,
                    clickAction = ::onCouponClippedDialogDismissed
                ),
                ::onCouponClippedDialogDismissed
            ).takeIf { currentState.shouldShowClippingSheet },
            BottomSheetContentWrapper(
                brandImage = SwiftlyImageViewState(
                    source = null,
                    size = SwiftlyImageSize.XLarge
                ),
                titleHeadline = SwiftlyHeadlineViewState.Simple(
                    title = ""
                ),
                content = SwiftlyTextViewState(
                    semanticText = SemanticText.Res(Strings.rebates_coupon_clipped_dialog_description),
                    typography = SemanticTypography.BodyRegular,
                    semanticColor = SemanticColor.LayoutOnSurface
                ),
                ctaButton = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = swiftlyStringProvider.string(Strings.rebates_coupon_clipped_dialog_action_label)),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = ::onCouponClippedDialogDismissed
                )
            ).takeIf { currentState.shouldShowClippingSheet }
        )
    }

    /**
     * Calls super first, then starts two collectors tied to the active lifecycle and sets
     * showBadge from rebate configuration.
     */
    override fun onActive() {
        super.onActive()
        launchActive {
            // A null profile clears both the email and the loyalty id, so support emails then fall
            // back to the no-email template with an empty loyalty id.
            shopperAccountInteractor.shopperAccountFlow.collect { profile ->
                updateState {
                    it.copy(
                        shopperAccountEmail = profile?.attributes?.email,
                        shopperAccountLoyaltyId = profile?.id
                    )
                }
            }
        }
        launchActive {
            // Any non-null home store counts as selected. handleCtaButtonClick reads this flag to
            // decide whether to prompt for a store before clipping a coupon.
            userHomeStoreInteractor.userHomeStoreState.collect { store ->
                updateState {
                    it.copy(hasStoreSelected = store != null)
                }
            }
        }
        // Set on each activation from configuration, not from the offer, so the card badge follows
        // the rebate setting for coupons as well.
        updateState {
            it.copy(showBadge = loyaltyConfiguration.rebatesConfiguration.showBadge)
        }
    }

    /**
     * Stores couponId and isRebate before either launch. The qualifyingProductsEnabled getter and
     * the product lookup both read them from model state, so moving this update later would query
     * with the previous offer or the wrong configuration switch.
     */
    override fun onAttached(args: CouponDetailsArguments) {
        super.onAttached(args)
        updateState {
            it.copy(
                couponId = args.couponId,
                isRebate = args.isRebate,
                storeLocatorEnabled = args.storeLocatorEnabled,
                screenAttributes = args.screenAttributes
            )
        }
        // The shopper's receipt submission lock is looked up once per attach (ScanOnly only).
        // startBraleVo reads it to decide between the locked dialog and navigation.
        launchAttached {
            checkScanOnlyRebate()
        }
        launchAttached {
            // Only vertical product card states are kept; any other state type the child emits is
            // dropped by filterIsInstance.
            productComponentViewModel.viewStateFlow.collect { viewState ->
                updateState { it.copy(vProductCardViewStates = viewState.productComponentViewStates.filterIsInstance<SwiftlyVProductCardViewState>()) }
            }
        }
        launchAttached {
            // Runs inside the launch, after the state update above has stored isRebate and
            // couponId, so both the switch and the query use the new offer.
            if (qualifyingProductsEnabled) {
                val products = if (modelState.isRebate) {
                    productsInteractor.getRebateQualifiedProducts(modelState.couponId, null)
                } else {
                    productsInteractor.getCouponQualifiedProducts(modelState.couponId, null)
                }
                // On failure nothing is stored and the child gets no products, so productIds keeps
                // its previous value.
                products.doOnSuccess { list ->
                    updateState {
                        it.copy(productIds = list.map { product -> product.id })
                    }
                    // The product child turns them into the cards the qualifying list shows.
                    productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(list))
                }
            }
        }
    }

    /**
     * Any toast alert still shown is dismissed when the screen goes inactive.
     */
    override fun onInactive() {
        super.onInactive()
        dismissToastAlert()
    }

    /**
     * Handles the main CTA. The guard order matters: ScanOnly rebates go to scanning first, then
     * missing or already CLAIMED offers stop, then coupons may prompt for a store, and only then
     * does the clip run.
     */
    private suspend fun handleCtaButtonClick(state: CouponDetailsModelState) {
        val coupon = state.couponDetails

        // A loaded ScanOnly rebate starts scanning whatever its clip state, so a CLAIMED rebate
        // can still be scanned. A null rebate falls through to the return below.
        if (state.isRebate && coupon != null && rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ScanOnly) {
            startBraleVo()
            return
        }

        // Only null details and CLAIMED stop here; other states, including a FAILED retry,
        // continue to the clip.
        if (coupon == null || coupon.state == CouponState.CLAIMED) return

        // The store prompt applies only to authenticated users clipping a coupon. Example:
        // promptForStoreSelection on, no home store, authenticated: the dialog shows and no clip
        // is sent. An anonymous user skips it and reaches the clip, whose Unauthorized error leads
        // to the login dialog.
        if (!state.isRebate && loyaltyConfiguration.couponsConfiguration.promptForStoreSelection && !state.hasStoreSelected && state.authenticated) {
            showDialog(
                SwiftlyDialogViewState.ModalNoIcon(
                    title = viewModelDependencies.stringProvider.string(Strings.coupon_details_select_store_dialog_title),
                    description = viewModelDependencies.stringProvider.string(Strings.coupon_details_select_store_dialog_subtitle),
                    buttons = ModalButtonViewState.defaultButtons(
                        viewModelDependencies.stringProvider.string(Strings.common_cancel),
                        viewModelDependencies.stringProvider.string(Strings.coupon_select_store_dialog_cta),
                        ::dismissDialog,
                        {
                            // The store selector button closes the dialog before emitting the
                            // navigation event.
                            dismissDialog()
                            handleExternalEvent(CouponDetailsExternalEvent.DidPressStoreSelector)
                        }
                    ),
                    onDismissRequest = ::dismissDialog
                )
            )
            return
        }

        // The offer is marked CLAIMING before the network call so the button reflects the pending
        // clip. The success or error handler below replaces this state.
        updateState {
            it.copy(couponDetails = it.couponDetails?.withCouponState(UICouponState.CLAIMING))
        }

        // The coupon path logs an attempt with the briveTecPageId screen attribute; that value
        // must be a String or null, or the cast throws.
        val outcome = if (!state.isRebate) {
            viewModelDependencies.telemetryLogger.logEvent(
                CouponClipAttempt(state.couponId, state.screenAttributes["briveTecPageId"] as String?)
            )

            couponInteractor.clipCoupon(state.couponId, null)
        } else { // this is a cashback
            // The cashback attempt reads modelState rather than the snapshot, so it sees details
            // after the CLAIMING update above.
            viewModelDependencies.telemetryLogger.logEvent(
                CashbackClipAttempt(
                    cashbackId = modelState.couponId,
                    title = modelState.couponDetails?.displayValue,
                    shortName = modelState.couponDetails?.summary,
                    description = modelState.couponDetails?.description
                )
            )

            rebatesInteractor.clipRebate(state.couponId)
        }

        // Exactly one handler runs. The error handler gets the pre-clip snapshot, so its analytics
        // use the state from before CLAIMING.
        outcome.doOnSuccess {
            handleClipSuccess()
        }.doOnError { error ->
            handleClipError(state, error)
        }
    }

    /**
     * Marks the offer CLAIMED, then asks the app rating interactor whether to prompt. The rating
     * prompt therefore comes after the state change.
     */
    private suspend fun handleClipSuccess() {
        updateState {
            it.copy(couponDetails = it.couponDetails?.withCouponState(UICouponState.CLAIMED))
        }

        if (appRatingInteractor.shouldRequestAppRatingForCoupons()) {
            showAppRating()
        }
    }

    /**
     * The failure is always logged first, with the error parsed for analytics. The three branches
     * then differ. An unauthorized cashback clip gets CLAIM_ERROR_AUTH and is routed to auth. An
     * unauthorized coupon clip stores the error, resets to UNCLAIMED so it can be retried, and
     * shows the login dialog. Any other error stores the error and marks FAILED.
     */
    private fun handleClipError(state: CouponDetailsModelState, error: Error) {
        // The same cast rule as the clip attempt applies: a non-String briveTecPageId throws here.
        val briveTecPageId = state.screenAttributes["briveTecPageId"] as String?
        val event: AnalyticsEvent = if (state.isRebate) {
            CashbackClipFailure(
                state.couponId,
                error.parseErrorForAnalytics(),
                briveTecPageId,
                state.couponDetails?.displayValue,
                state.couponDetails?.summary,
                state.couponDetails?.description
            )
        } else {
            CouponClipFailure(state.couponId, error.parseErrorForAnalytics(), briveTecPageId)
        }
        viewModelDependencies.telemetryLogger.logEvent(event)

        // Compares the error with Error.Unauthorized by equality; every other error takes the
        // FAILED branch.
        if (error == Error.Unauthorized) {
            if (state.isRebate) {
                updateState {
                    it.copy(couponDetails = it.couponDetails?.withCouponState(UICouponState.CLAIM_ERROR_AUTH))
                }
                // An unauthorized cashback clip shows the login dialog only when the style is
                // ClipOnly and showAuthConfirmationDialogInClipOnly is on; in every other case it
                // emits the authorization-required event directly.
                if (rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipOnly) {
                    if (rebatesConfiguration.showAuthConfirmationDialogInClipOnly) {
                        showLoginDialog()
                    } else {
                        handleExternalEvent(CouponDetailsExternalEvent.RebateDetailsAuthorizationRequired)
                    }
                } else {
                    handleExternalEvent(CouponDetailsExternalEvent.RebateDetailsAuthorizationRequired)
                }
            } else {
                // Two separate updates: the error is stored first, then the offer returns to
                // UNCLAIMED so the CTA can be tapped again after signing in.
                updateState {
                    it.copy(commonState = it.commonState.copy(error = error))
                }
                updateState {
                    it.copy(couponDetails = it.couponDetails?.withCouponState(UICouponState.UNCLAIMED))
                }
                showLoginDialog()
            }
        } else {
            updateState {
                it.copy(commonState = it.commonState.copy(error = error))
            }
            updateState {
                it.copy(couponDetails = it.couponDetails?.withCouponState(UICouponState.FAILED))
            }
        }
    }

    /**
     * Only the Coupon variant carries an exclusion status, so a rebate is never treated as store
     * excluded.
     */
    private fun isStoreExcluded(offer: StatefulClippableOffer?): Boolean {
        return offer is StatefulClippableOffer.Coupon && offer.storeExclusionStatus == StoreExclusionStatus.Excluded
    }

    /**
     * Picks the login dialog layout from the anonymous wallet configuration. Every variant puts
     * the cancel button first and routes the dismiss request to onLoginDialogDismissed; the two
     * WithIcon layouts add the account icon.
     */
    private fun showLoginDialog() {
        showDialog(
            when (loyaltyConfiguration.walletConfig.anonymousStateConfig.anonymousDialogButtonOptions) {
                AnonymousDialogButtonOptions.SignUpOnly -> {
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.stringProvider.string(Strings.coupons_signin_dialog_title),
                            buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.stringProvider),
                            signUpButtonDialogState(viewModelDependencies.stringProvider)
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }

                AnonymousDialogButtonOptions.SignUpAndSignInSeparate -> {
                    SwiftlyDialogViewState.ModalWithIconVertical(
                        icon = SemanticIcon.Account,
                        title = viewModelDependencies.stringProvider.string(Strings.coupons_signin_dialog_title),
                            buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.stringProvider),
                            signUpButtonDialogState(viewModelDependencies.stringProvider),
                            signInButtonDialogState(viewModelDependencies.stringProvider),
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }

                AnonymousDialogButtonOptions.SignInOnly -> {
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.stringProvider.string(Strings.coupons_signin_dialog_title),
                            buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.stringProvider),
                            signInButtonDialogState(viewModelDependencies.stringProvider),
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }

                AnonymousDialogButtonOptions.SignUpAndSignInTogether -> {
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.stringProvider.string(Strings.coupons_signin_dialog_title),
                            buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.stringProvider),
                            signUpAndSignInButtonDialogState(viewModelDependencies.stringProvider)
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }

                AnonymousDialogButtonOptions.SignUpAndSignInTogetherWithIcon -> {
                    SwiftlyDialogViewState.ModalWithIconVertical(
                        icon = SemanticIcon.Account,
                        title = viewModelDependencies.stringProvider.string(Strings.coupons_signin_dialog_title),
                            buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.stringProvider),
                            signUpAndSignInButtonDialogState(viewModelDependencies.stringProvider)
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }
            }
        )
    }

    /**
     * The provider must be an AndroidSwiftlyStringProvider; any other SwiftlyStringProvider
     * implementation makes the cast throw. The same holds for the other button builders below.
     */
    private fun cancelButtonDialogState(
        strings: SwiftlyStringProvider
    ): ModalButtonViewState {
        return ModalButtonViewState(
            "ModalButtonViewState.cancellation",
            (strings as AndroidSwiftlyStringProvider).string(Strings.coupons_signin_dialog_not_now),
            ::onLoginDialogDismissed,
            ModalButtonRole.CANCEL
        )
    }

    /**
     * Tapping this button dismisses the dialog, logs the tap and emits DidClickSignUp.
     */
    private fun signUpButtonDialogState(
        strings: SwiftlyStringProvider
    ): ModalButtonViewState {
        return ModalButtonViewState(
            "ModalButtonViewState.signup",
            (strings as AndroidSwiftlyStringProvider).string(Strings.coupons_signin_dialog_signup),
            ::onSignUpDialogActionClicked,
            ModalButtonRole.CONFIRMATION
        )
    }

    /**
     * Tapping this button emits DidClickSignIn after dismissing the dialog and logging the tap.
     */
    private fun signInButtonDialogState(
        strings: SwiftlyStringProvider
    ): ModalButtonViewState {
        return ModalButtonViewState(
            "ModalButtonViewState.signin",
            (strings as AndroidSwiftlyStringProvider).string(Strings.coupons_signin_dialog_signin),
            ::onSignInDialogActionClicked,
            ModalButtonRole.CONFIRMATION
        )
    }

    /**
     * The combined button uses the sign-up handler, so choosing it emits DidClickSignUp, not
     * DidClickSignIn.
     */
    private fun signUpAndSignInButtonDialogState(
        strings: SwiftlyStringProvider
    ): ModalButtonViewState {
        return ModalButtonViewState(
            "ModalButtonViewState.signupsignin",
            (strings as AndroidSwiftlyStringProvider).string(Strings.coupons_signin_dialog_signup_or_signin),
            ::onSignUpDialogActionClicked,
            ModalButtonRole.CONFIRMATION
        )
    }

    /**
     * Fills the share template with the brand, or "" before details load, and the configured app
     * name. Rebates and coupons use different templates.
     */
    private fun shareMessage(modelState: CouponDetailsModelState): String {
        val stringResource = if (modelState.isRebate) {
            Strings.share_cashback_coupon_details_share_content
        } else {
            Strings.share_coupon_details_share_content
        }
        return viewModelDependencies.stringProvider.formatted(
            stringResource,
            modelState.couponDetails?.brand.orEmpty(),
            viewModelDependencies.appConfigurationProvider.packageConfiguration.appName
        )
    }

    /**
     * BraleVoTap is logged on every call. An authenticated user sees either the
     * locked-submission dialog or the scan screen, which is opened with OfferType.Rebate. An
     * unauthenticated user is sent to auth; for a coupon, a clip attempt is logged first.
     */
    private fun startBraleVo() {
        // Logged before any checks, so unauthenticated taps and locked submissions are counted
        // too.
        viewModelDependencies.telemetryLogger.logEvent(BraleVoTap)
        when {
            modelState.authenticated -> {
                when {
                    // The same model state as modelState; the label only makes clear that the
                    // property comes from the view model, not from the when subject.
                    this@DefaultCouponDetailsViewModel.modelState.isReceiptSubmissionLocked -> {
                        // When submission is locked the dialog replaces navigation. Its confirm
                        // button raises an intent whose branch in handleIntent takes no action,
                        // and its close button and dismiss request close it.
                        showDialog(
                            SwiftlyDialogViewState.ModalNoIcon(
                                title = viewModelDependencies.stringProvider.string(Strings.coupon_details_scan_locked_submission_dialog_title),
                                description = viewModelDependencies.stringProvider.string(Strings.coupon_details_scan_locked_submission_dialog_text),
                                buttons = listOf(
                                    ModalButtonViewState(
                                        "ModalButtonViewState.cancel",
                                        viewModelDependencies.stringProvider.string(Strings.coupon_details_scan_locked_submission_dialog_close_button),
                                        ::onLockedReceiptSubmissionDialogDismissed,
                                        ModalButtonRole.CANCEL
                                    ),
                                    ModalButtonViewState(
                                        "ModalButtonViewState.confirmation",
                                        viewModelDependencies.stringProvider.string(Strings.coupon_details_scan_locked_submission_dialog_primary_button),
                                        ::onLockedReceiptSubmissionDialogConfirmed,
                                        ModalButtonRole.CONFIRMATION
                                    )
                                ),
                                onDismissRequest = ::onLockedReceiptSubmissionDialogDismissed
                            )
                        )
                    }

                    else -> {
                        // The scan screen receives the current couponId as the offer id.
                        handleExternalEvent(
                            CouponDetailsExternalEvent.RebateDetailsDidPressBraleVo(
                                offerData = OfferData(
                                    offerId = modelState.couponId,
                                    offerType = OfferType.Rebate
                                )
                            )
                        )
                    }
                }
            }

            else -> {
                // Only coupons log a clip attempt before being sent to auth; rebates go straight
                // to the authorization-required event.
                if (!modelState.isRebate) {
                    viewModelDependencies.telemetryLogger.logEvent(
                        CouponClipAttempt(
                            modelState.couponId,
                            modelState.screenAttributes["briveTecPageId"] as String?
                        )
                    )
                }

                handleExternalEvent(CouponDetailsExternalEvent.RebateDetailsAuthorizationRequired)
            }
        }
    }

    /**
     * These wrappers route UI callbacks through onIntent, so each action is handled by
     * handleIntent with a model state snapshot instead of running in the callback.
     */
    private fun onScanButtonClick() {
        onIntent(CouponDetailsIntent.OnScanButtonClicked)
    }

    /**
     * Both the clip button and the ScanOnly scan button call this, so the CTA style is decided
     * later in handleCtaButtonClick.
     */
    private fun onCtaButtonClick() {
        onIntent(CouponDetailsIntent.OnCouponCtaSelected)
    }

    /**
     * The dismiss request and the cancel button of every login dialog variant end here, and each
     * logs a NotNow tap.
     */
    private fun onLoginDialogDismissed() {
        onIntent(CouponDetailsIntent.OnLoginDialogDismissed)
    }

    private fun onSignInDialogActionClicked() {
        onIntent(CouponDetailsIntent.OnSignInDialogActionClicked)
    }

    private fun onSignUpDialogActionClicked() {
        onIntent(CouponDetailsIntent.OnSignUpDialogActionClicked)
    }

    private fun onTermsAndConditionsLinkClicked() {
        onIntent(CouponDetailsIntent.OnTermsAndConditionsLinkClicked)
    }

    /**
     * The close button and the dismiss request of the locked receipt submission dialog both end
     * here, and the intent's branch dismisses the dialog.
     */
    private fun onLockedReceiptSubmissionDialogDismissed() {
        onIntent(CouponDetailsIntent.OnLockedReceiptSubmissionDialogDismissed)
    }

    private fun onLockedReceiptSubmissionDialogConfirmed() {
        onIntent(CouponDetailsIntent.OnLockedReceiptSubmissionDialogConfirmed)
    }

    /**
     * Used only by the support button, which mapViewState builds only when a support email is
     * configured.
     */
    private fun onContactSupportClicked() {
        onIntent(CouponDetailsIntent.OnContactSupportClicked)
    }

    /**
     * The sheet's close button, its dismiss request and the content CTA all call this, and each
     * clears shouldShowClippingSheet.
     */
    private fun onCouponClippedDialogDismissed() {
        onIntent(CouponDetailsIntent.OnCouponClippedDialogDismissed)
    }
}
