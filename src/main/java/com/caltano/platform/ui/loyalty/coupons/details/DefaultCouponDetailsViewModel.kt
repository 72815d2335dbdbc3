package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

/**
 * A composite screen hosting three children: current store, receipt scan and product list. The
 * initial state factory is told whether the session was authenticated when this object was built.
 * Sign-in state is not re-read from the session later in the shown code.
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
    private val viewModelDependencies: ViewModelDependencies,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val braleVoInteractor: DefaultBraleVoInteractor,
    private val tordaTecFactoryService: TordaTecFactoryService
) : CouponDetailsViewModel, CompositeViewModel<CouponDetailsArguments, CouponDetailsModelState, CouponDetailsIntent, CouponDetailsViewState, CouponDetailsExternalEvent>(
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
     * Read through the provider on every access, so configuration changes are picked up on each
     * read.
     */
    val loyaltyConfiguration: LoyaltyConfiguration
        get() = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration

    private val rebatesConfiguration: RebatesConfiguration
        get() = loyaltyConfiguration.rebatesConfiguration

    // Cashback offers and coupons each have their own qualifying products switch
    private val qualifyingProductsEnabled: Boolean
        get() = if (modelState.isCashback) {
            rebatesConfiguration.qualifyingProductsEnabled
        } else {
            loyaltyConfiguration.couponsConfiguration.qualifyingProductsEnabled
        }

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
    override fun getChildArguments(child: MviViewModel<*, *, *, *, *>, args: CouponDetailsArguments): Arguments {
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
                    offerId = modelState.offerId,
                    isCashback = modelState.isCashback
                )
            }

            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Translates child events into this screen's events or actions. A store change triggers a full
     * refresh. A scan press from the receipt child starts a scan only for CTA styles that include
     * scanning and is ignored in ClipOnly.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(CouponDetailsExternalEvent.DidPressStoreSelector)
            }

            is UsersCurrentStoreExternalEvent.DidChangeStore -> {
                onIntent(CommonIntent.OnRefresh)
            }

            is BraleVoExternalEvent.DidPressScanReceipt -> {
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
                // Closes any open dialog before handing off to the support email.
                dismissDialog()

                handleExternalEvent(
                    CouponDetailsExternalEvent.RebateDetailsDidPressContactSupport(
                        supportEmail = rebatesConfiguration.supportEmail,
                        title = viewModelDependencies.swiftlyStringProvider.string(Strings.rebates_upload_support_email_subject),
                        body = if (modelState.userEmail?.isNotEmpty() == true) {
                            viewModelDependencies.swiftlyStringProvider.formatted(
                                Strings.rebates_upload_support_email_body_template,
                                modelState.userEmail ?: "",
                                modelState.shopperId ?: "",
                            )
                        } else {
                            viewModelDependencies.swiftlyStringProvider.formatted(
                                Strings.rebates_upload_support_email_body_template_no_email,
                                modelState.shopperId ?: "",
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
                // Only the product id and its position are known here, so the other fields of the
                // event are passed empty.
                viewModelDependencies.telemetryLogger.logEvent(
                    ClickedItemPosition(externalEvent.productId, 0, "", "", "", "", "", externalEvent.productPosition, "")
                )
                handleExternalEvent(CouponDetailsExternalEvent.DidClickProduct(externalEvent.productId))
            }
        }
    }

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
                // Uses the first category of the offer. The id is null when the offer is not
                // loaded or has no categories.
                handleExternalEvent(CouponDetailsExternalEvent.DidPressCategoryButton(categoryId = state.offer?.categories?.firstOrNull()?.id))
            }
            CouponDetailsIntent.OnCashBackAlertClicked -> {
                handleExternalEvent(CouponDetailsExternalEvent.DidPressCashBackButton(rebatesConfiguration.ffNewCashoutFlow))
            }
            CouponDetailsIntent.OnScanButtonClicked -> {
                handleExternalEvent(CouponDetailsExternalEvent.DidPressScanButton)
            }

            CouponDetailsIntent.OnLoginDialogDismissed -> {
                dismissDialog()

                // Dismissing the login dialog logs NotNow. Both the sign-in and sign-up actions
                // log SignUpOrSignIn, so analytics does not tell them apart.
                signupPromptTapEvent(
                    SignupPromptTapType.NotNow,
                    viewModelDependencies.telemetryLogger
                )
            }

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
                handleExternalEvent(
                    CouponDetailsExternalEvent.DidPressTermsAndConditionsUrl(
                        url = rebatesConfiguration.termsAndConditionsLink
                    )
                )
            }

            is CouponDetailsIntent.OnLockedReceiptSubmissionDialogConfirmed -> Unit

            is CouponDetailsIntent.OnLockedReceiptSubmissionDialogDismissed -> dismissDialog()

            CouponDetailsIntent.OnContactSupportClicked -> {
                // With the file-a-claim screen enabled, only the offer id is passed on. Otherwise
                // the support email is built the same way as for the receipt scan child's
                // contact-support event.
                if (rebatesConfiguration.useFileAClaimScreen) {
                    handleExternalEvent(
                        CouponDetailsExternalEvent.DidPressRebateDetailsContactSupportFileClaim(
                            cid = modelState.offerId
                        )
                    )
                } else (
                    handleExternalEvent(
                        CouponDetailsExternalEvent.RebateDetailsDidPressContactSupport(
                            supportEmail = rebatesConfiguration.supportEmail,
                            title = viewModelDependencies.swiftlyStringProvider.string(Strings.rebates_upload_support_email_subject),
                            body = if (modelState.userEmail?.isNotEmpty() == true) {
                                viewModelDependencies.swiftlyStringProvider.formatted(
                                    Strings.rebates_upload_support_email_body_template,
                                    modelState.userEmail ?: "",
                                    modelState.shopperId ?: ""
                                )
                            } else {
                                viewModelDependencies.swiftlyStringProvider.formatted(
                                    Strings.rebates_upload_support_email_body_template_no_email,
                                    modelState.shopperId ?: ""
                                )
                            }
                        )
                    )
                    )
            }

            CouponDetailsIntent.OnCouponClippedDialogDismissed -> {
                updateState {
                    it.copy(showCouponClippedSheet = false)
                }
            }
        }
    }

    /**
     * Picks the rebate or coupon lookup from isCashback. Model state is read once, so the choice
     * and the offerId come from the same snapshot. The result replaces the stored offer, including
     * its uiState.
     */
    override suspend fun loadData(forceRemoteLookup: Boolean) {
        coroutineScope {
            val state = modelState
            val offer = if (state.isCashback) {
                rebatesInteractor.rebate(state.offerId)
            } else {
                couponInteractor.coupon(state.offerId)
            }
            updateState {
                it.copy(offer = offer)
            }
        }
    }

    override fun mapViewState(currentState: CouponDetailsModelState): ViewState {
        val swiftlyStringProvider = viewModelDependencies.swiftlyStringProvider

        // Maps by ordinal: 0 gives TICKET, 1 gives BUTTON, and any other ordinal throws. Adding or
        // reordering constants of the card style enum needs a matching change here.
        val couponCoreStyle = when (loyaltyConfiguration.couponsConfiguration.detailsCouponCardStyle.ordinal) {
            0 -> SwiftlyCouponCoreStyle.TICKET
            1 -> SwiftlyCouponCoreStyle.BUTTON
            else -> throw NoWhenBranchMatchedException()
        }

        val couponCardViewState = currentState.offer.toCouponCoreViewState(
            swiftlyStringProvider,
            couponCoreStyle,
            currentState.expirationMessage
        )
        val commonViewState = mapCommonState(currentState, swiftlyStringProvider)

        val headerTitle = if(currentState.isCashback) {
            swiftlyStringProvider.string(Strings.coupon_details_cash_back_nav_title)
        } else {
            swiftlyStringProvider.string(Strings.coupon_core_details_header)
        }

        // Falls back to the legacy deeplink when no routing link can be built
        val shareLink = tordaTecFactoryService.createLink(
            viewModelDependencies.appConfigurationProvider.tordaTecConfiguration,
            if (modelState.isCashback) ScreenRoute.CASHBACK_DETAIL_PAGE else ScreenRoute.COUPON_DETAILS,
            mapOf("offerId" to modelState.offerId)
        ).ifEmpty {
            // An empty routing link counts as not buildable. The legacy link uses the same route
            // and offerId parameter.
            tordaTecFactoryService.createLegacyLink(
                viewModelDependencies.appConfigurationProvider.deeplinkConfiguration,
                if (modelState.isCashback) ScreenRoute.CASHBACK_DETAIL_PAGE else ScreenRoute.COUPON_DETAILS,
                mapOf("offerId" to modelState.offerId)
            )
        }

        // The share subject is the message alone. The shared text is the message, a space, then
        // the link.
        val couponScreenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = headerTitle,
                isBackEnabled = true,
                onBackClick = {
                    onIntent(CommonIntent.OnViewCanceled)
                },
                trailingContent = listOf(
                    TopBarTrailingContent.ShareSheet(
                        sharedText = SwiftlyShareSheetViewState.SharedText(
                            subject = shareMessage(currentState),
                            text = shareMessage(currentState) + " " + shareLink,
                            during = {
                            }
                        )
                    )
                )
            )
        )

        return CouponDetailsViewState(
            commonViewState,
            couponScreenViewState,
            couponCoreStyle,
            couponCardViewState,
            when {
                // Chosen from rebateCtaStyle alone; isCashback is not checked here. ScanOnly
                // replaces the clip button with a scan button.
                rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ScanOnly -> {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.IconWithText(
                            icon = SwiftlyButtonIcon(
                                icon = SemanticIcon.Scan,
                                orientation = SwiftlyIconOrientation.Leading
                            ),
                            text = if (currentState.offer?.uiState == UICouponState.REDEEMED) {
                                swiftlyStringProvider.string(Strings.coupon_details_clip_button_redeemed_text)
                            } else {
                                swiftlyStringProvider.string(Strings.receipt_scan_cta_button_text)
                            }
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = if (currentState.offer?.state == CouponState.REDEEMED || currentState.offer?.uiState == UICouponState.REDEEMED) {
                            // Inactive when either the backend state or the UI state is REDEEMED.
                            // The label above checks only the UI state.
                            SwiftlyButtonState.Inactive
                        } else {
                            SwiftlyButtonState.Active
                        },
                        height = SwiftlyButtonHeight.Tall,
                        onClick = ::onCtaButtonClick
                    )
                }
                else -> { // RebateCtaConfiguration.ClipOnly, RebateCtaConfiguration.ClipAndScan
                    // ClipOnly and ClipAndScan share the clip button mapping, which also takes the
                    // store exclusion into account.
                    currentState.offer.toCouponClipButtonState(
                        swiftlyStringProvider,
                        isStoreExcluded(currentState.offer),
                        ::onCtaButtonClick
                    )
                }
            },
            currentState.offer?.categories?.firstOrNull()?.name.let { name ->
                if (name.isNullOrBlank()) {
                    // A missing or blank first category name gives the generic label instead of
                    // the formatted one.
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
            if (currentState.isCashback) {
                // Only ClipOnly gets the plain how-it-works title. ClipAndScan and ScanOnly both
                // get the scan variant, and the description below follows the same rule.
                SwiftlyHeadlineViewState.Simple(
                    text = swiftlyStringProvider.string(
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
            if (currentState.isCashback) {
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
            Unit.takeIf { currentState.isAuthenticated && currentState.isEmailUpToDate == false }?.let {
                // Shown only when authenticated and isEmailUpToDate is explicitly false. A null
                // value shows nothing.
                InContentAlertViewState.Neutral(
                    headerText = swiftlyStringProvider.string(
                        Strings.coupon_details_cash_back_email_update_title
                    ),
                    icon = SemanticIcon.Check
                )
            },
            when {
                // Exclusion banners apply only to coupons. Unclaimed gets the unavailable banner,
                // claimed gets the unredeemable one, and any other state shows no banner.
                isStoreExcluded(currentState.offer) && currentState.offer?.state == CouponState.UNCLAIMED -> InContentAlertViewState.Neutral(
                    headerText = SemanticText.Res(Strings.coupon_unavailable_banner_title),
                    messageText = SemanticText.Res(Strings.coupon_unavailable_banner_subtitle),
                    icon = SemanticIcon.Info
                )
                isStoreExcluded(currentState.offer) && currentState.offer?.state == CouponState.CLAIMED -> InContentAlertViewState.Neutral(
                    headerText = SemanticText.Res(Strings.coupon_unredeemable_banner_title),
                    messageText = SemanticText.Res(Strings.coupon_unredeemable_banner_subtitle),
                    icon = SemanticIcon.Info
                )
                else -> null
            },
            currentState.commonState.error.toCouponDetailsErrorState(swiftlyStringProvider),
            SwiftlyHeadlineViewState.Simple(
                text = swiftlyStringProvider.string(Strings.coupon_details_scan_header_text)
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
            qualifyingProductsEnabled && currentState.qualifyingProductsIds.isNotEmpty(),
            SwiftlyHorizontalListViewState.Products(
                currentState.offerId,
                false,
                SwiftlyHeadlineViewState.Simple(
                    tagId = currentState.offerId,
                    text = swiftlyStringProvider.string(Strings.coupon_details_qualifying_products)
                ),
                null,
                currentState.qualifyingProductsIds
            ),
            SwiftlyHeadlineViewState.Simple(
                text = swiftlyStringProvider.string(Strings.coupon_details_terms_and_conditions_title)
            ),
            currentState.offer?.termsAndConditions,
            Unit.takeIf { rebatesConfiguration.termsAndConditionsLink.isNotBlank() }?.let {
                // The terms button appears only when a link is configured. The support button
                // below appears only when a support email is configured.
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = swiftlyStringProvider.string(Strings.coupon_details_terms_and_conditions_title)),
                    style = SwiftlyButtonStyle.Tertiary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Short,
                    width = SwiftlyButtonWidth.Hug,
                    hasUnderline = true,
                    onClick = ::onTermsAndConditionsLinkClicked
                )
            },
            Unit.takeIf { rebatesConfiguration.supportEmail.isNotBlank() }?.let {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = swiftlyStringProvider.string(Strings.coupon_details_contact_rebate_support)),
                    style = SwiftlyButtonStyle.Tertiary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Short,
                    width = SwiftlyButtonWidth.Hug,
                    hasUnderline = true,
                    onClick = ::onContactSupportClicked
                )
            },
            rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ClipAndScan,
            currentState.isReceiptSubmissionLocked,
            SwiftlyBottomSheetViewState(
                "",
                swiftlyStringProvider.string(Strings.rebates_coupon_clipped_dialog_title),
                SwiftlyCloseButtonViewState(
                    type = SwiftlyCloseButtonType.OnLight,
                    onClick = ::onCouponClippedDialogDismissed
                ),
                ::onCouponClippedDialogDismissed
            ).takeIf { currentState.showCouponClippedSheet },
            BottomSheetContentWrapper(
                illustration = SwiftlyImageViewState(
                    url = "",
                    size = SwiftlyImageSize.XLarge
                ),
                headline = SwiftlyHeadlineViewState.Simple(
                    text = ""
                ),
                body = SwiftlyTextViewState(
                    tagId = "",
                    text = swiftlyStringProvider.string(Strings.rebates_coupon_clipped_dialog_description),
                    typography = SemanticTypography.BodyRegular,
                    color = SemanticColor.LayoutOnSurface
                ),
                cta = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = swiftlyStringProvider.string(Strings.rebates_coupon_clipped_dialog_action_label)),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                )
            ).takeIf { currentState.showCouponClippedSheet }
        )
    }

    /**
     * Profile and home store flows are collected while the screen is active. A null profile clears
     * the email and shopper id, and a null store clears hasHomeStore. The rebate badge flag is
     * re-read from configuration on every activation.
     */
    override fun onActive() {
        super.onActive()
        launchActive {
            shopperAccountInteractor.basicProfileFlow.collect { profile ->
                updateState {
                    it.copy(
                        userEmail = profile?.email,
                        shopperId = profile?.id
                    )
                }
            }
        }
        launchActive {
            userHomeStoreInteractor.userHomeStoreState.collect { store ->
                updateState {
                    it.copy(hasHomeStore = store != null)
                }
            }
        }
        updateState {
            it.copy(showRebateBadge = loyaltyConfiguration.rebatesConfiguration.showBadge)
        }
    }

    /**
     * Stores offerId and isCashback before either launch. The qualifyingProductsEnabled getter and
     * the product lookup both read them from model state, so moving this update later would query
     * with the previous offer or the wrong configuration switch.
     */
    override fun onAttached(args: CouponDetailsArguments) {
        super.onAttached(args)
        updateState {
            it.copy(
                offerId = args.offerId,
                isCashback = args.isCashback,
                screenAttributes = args.screenAttributes
            )
        }
        // The lock is looked up with args.offerId and kept current for as long as the screen is
        // attached. startBraleVo reads it to decide between the locked dialog and navigation.
        launchAttached {
            braleVoInteractor.isSubmissionLocked(args.offerId).collect { locked ->
                updateState {
                    it.copy(isReceiptSubmissionLocked = locked)
                }
            }
        }
        // Qualifying products are fetched once per attach, and only if the switch was on at that
        // moment. Refreshing does not fetch them again, and a switch turned on later has no effect
        // until the next attach.
        launchAttached {
            if (qualifyingProductsEnabled) {
                val productIds = productsInteractor.qualifyingProductIds(modelState.offerId)
                updateState {
                    it.copy(qualifyingProductsIds = productIds)
                }
            }
        }
    }

    override fun onInactive() {
        dismissToastAlert()
    }

    /**
     * The order of the checks matters. A scan-only cashback offer goes to receipt scan before the
     * CLAIMED check, so scanning stays available after clipping. A missing or already claimed
     * offer is a no-op. The home-store prompt applies only to authenticated coupon users without a
     * home store. Only then does clipping start.
     */
    private suspend fun handleCtaButtonClick(state: CouponDetailsModelState) {
        val coupon = state.offer

        if (state.isCashback && coupon != null && rebatesConfiguration.rebateCtaStyle == RebateCtaConfiguration.ScanOnly) {
            startBraleVo()
            return
        }

        // Checks the backend state of the offer, not uiState. An offer whose UI already shows
        // CLAIMED after a clip in this session still passes this check.
        if (coupon == null || coupon.state == CouponState.CLAIMED) return

        if (!state.isCashback && loyaltyConfiguration.couponsConfiguration.promptForStoreSelection && !state.hasHomeStore && state.isAuthenticated) {
            showDialog(
                SwiftlyDialogViewState.ModalNoIcon(
                    title = viewModelDependencies.swiftlyStringProvider.string(Strings.coupon_details_select_store_dialog_title),
                    message = viewModelDependencies.swiftlyStringProvider.string(Strings.coupon_details_select_store_dialog_subtitle),
                    buttons = ModalButtonViewState.defaultButtons(
                        viewModelDependencies.swiftlyStringProvider.string(Strings.common_cancel),
                        viewModelDependencies.swiftlyStringProvider.string(Strings.coupon_select_store_dialog_cta),
                        ::dismissDialog,
                        {
                            dismissDialog()
                            handleExternalEvent(CouponDetailsExternalEvent.DidPressStoreSelector)
                        }
                    ),
                    onDismissRequest = ::dismissDialog
                )
            )
            return
        }

        // Sets CLAIMING before the network call so the button shows progress. The state parameter
        // is the snapshot taken before this update, so later reads of state.offer still carry the
        // old uiState.
        updateState {
            it.copy(offer = it.offer?.withUiState(UICouponState.CLAIMING))
        }

        // Coupons log through the telemetry logger with the brand landing page id, if the screen
        // attributes have one. Cashback logs merchant, name and description from the current
        // offer.
        val outcome = if (!state.isCashback) {
            viewModelDependencies.telemetryLogger.logEvent(
                CouponClipAttempt(state.offerId, state.screenAttributes["briveTecPageId"] as String?)
            )

            couponInteractor.clipCoupon(state.offerId, coupon.clippingId)
        } else { // this is a cashback
            logEvent(
                CashbackClipAttempt(
                    offerId = modelState.offerId,
                    merchantName = modelState.offer?.displayValue,
                    couponName = modelState.offer?.summary,
                    couponDescription = modelState.offer?.description
                )
            )

            rebatesInteractor.clipRebate(state.offerId, ClipSource.USER)
        }

        // Success sets the UI state to CLAIMED and may ask for an app rating. Errors go to
        // handleClipError with the pre-CLAIMING snapshot.
        outcome.doOnSuccess {
            handleClipSuccess()
        }.doOnError { error ->
            handleClipError(state, error)
        }
    }

    private suspend fun handleClipSuccess() {
        updateState {
            it.copy(offer = it.offer?.withUiState(UICouponState.CLAIMED))
        }

        if (appRatingInteractor.shouldRequestAppRatingForCoupons()) {
            showAppRating()
        }
    }

    /**
     * The failure is always logged first, with the error parsed for analytics. The three branches
     * then differ. An unauthorized cashback clip gets CLAIM_ERROR_AUTH and is routed to auth. An
     * unauthorized coupon clip stores the error, resets to UNCLAIMED so it can be retried, and
     * shows the login dialog. Any other error stores the error and marks CLAIM_ERROR.
     */
    private fun handleClipError(state: CouponDetailsModelState, error: Error) {
        val briveTecPageId = state.screenAttributes["briveTecPageId"] as String?
        val event: AnalyticsEvent = if (state.isCashback) {
            CashbackClipFailure(
                state.offerId,
                error.parseErrorForAnalytics(),
                briveTecPageId,
                state.offer?.displayValue,
                state.offer?.summary,
                state.offer?.description
            )
        } else {
            CouponClipFailure(state.offerId, error.parseErrorForAnalytics(), briveTecPageId)
        }
        viewModelDependencies.telemetryLogger.logEvent(event)

        if (error == Error.Unauthorized) {
            if (state.isCashback) {
                updateState {
                    it.copy(offer = it.offer?.withUiState(UICouponState.CLAIM_ERROR_AUTH))
                }
                // In ClipOnly mode the configuration picks between the in-place login dialog and
                // the auth screen. Every other CTA style always goes to the auth screen.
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
                updateState {
                    it.copy(commonState = it.commonState.copy(error = error))
                }
                updateState {
                    it.copy(offer = it.offer?.withUiState(UICouponState.UNCLAIMED))
                }
                showLoginDialog()
            }
        } else {
            updateState {
                it.copy(commonState = it.commonState.copy(error = error))
            }
            updateState {
                it.copy(offer = it.offer?.withUiState(UICouponState.CLAIM_ERROR))
            }
        }
    }

    /**
     * Only the Coupon subtype carries an exclusion status. Rebates and a null offer count as not
     * excluded.
     */
    private fun isStoreExcluded(offer: StatefulClippableOffer?): Boolean {
        return offer is StatefulClippableOffer.Coupon && offer.storeExclusionStatus == StoreExclusionStatus.Excluded
    }

    /**
     * The buttons follow the anonymous dialog option. Cancel is always first, and every variant
     * dismisses through onLoginDialogDismissed, which logs NotNow.
     */
    private fun showLoginDialog() {
        showDialog(
            when (loyaltyConfiguration.walletConfig.anonymousStateConfig.anonymousDialogButtonOptions) {
                AnonymousDialogButtonOptions.SignUpOnly -> {
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.swiftlyStringProvider.string(Strings.coupons_signin_dialog_title),
                        message = null,
                        buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.swiftlyStringProvider),
                            signUpButtonDialogState(viewModelDependencies.swiftlyStringProvider)
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }

                AnonymousDialogButtonOptions.SignUpAndSignInSeparate -> {
                    SwiftlyDialogViewState.ModalWithIconVertical(
                        icon = SemanticIcon.Account,
                        title = viewModelDependencies.swiftlyStringProvider.string(Strings.coupons_signin_dialog_title),
                        message = null,
                        buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.swiftlyStringProvider),
                            signUpButtonDialogState(viewModelDependencies.swiftlyStringProvider),
                            signInButtonDialogState(viewModelDependencies.swiftlyStringProvider),
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }

                AnonymousDialogButtonOptions.SignInOnly -> {
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.swiftlyStringProvider.string(Strings.coupons_signin_dialog_title),
                        message = null,
                        buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.swiftlyStringProvider),
                            signInButtonDialogState(viewModelDependencies.swiftlyStringProvider),
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }

                AnonymousDialogButtonOptions.SignUpAndSignInTogether -> {
                    SwiftlyDialogViewState.ModalWithIconVertical(
                        icon = SemanticIcon.Account,
                        title = viewModelDependencies.swiftlyStringProvider.string(Strings.coupons_signin_dialog_title),
                        message = null,
                        buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.swiftlyStringProvider),
                            signUpAndSignInButtonDialogState(viewModelDependencies.swiftlyStringProvider)
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }

                AnonymousDialogButtonOptions.SignUpAndSignInTogetherWithIcon -> {
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.swiftlyStringProvider.string(Strings.coupons_signin_dialog_title),
                        message = null,
                        buttons = listOf(
                            cancelButtonDialogState(viewModelDependencies.swiftlyStringProvider),
                            signUpAndSignInButtonDialogState(viewModelDependencies.swiftlyStringProvider)
                        ),
                        onDismissRequest = ::onLoginDialogDismissed
                    )
                }
            }
        )
    }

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

    private fun signUpAndSignInButtonDialogState(
        strings: SwiftlyStringProvider
    ): ModalButtonViewState {
        // The combined button sends the sign-up intent. Sign-in is reached from the sign-up flow.
        return ModalButtonViewState(
            "ModalButtonViewState.signupsignin",
            (strings as AndroidSwiftlyStringProvider).string(Strings.coupons_signin_dialog_signup_or_signin),
            ::onSignUpDialogActionClicked,
            ModalButtonRole.CONFIRMATION
        )
    }

    /**
     * The brand is empty while the offer is not loaded. The app name is always the second format
     * argument.
     */
    private fun shareMessage(modelState: CouponDetailsModelState): String {
        val stringResource = if (modelState.isCashback) {
            Strings.share_cashback_coupon_details_share_content
        } else {
            Strings.share_coupon_details_share_content
        }
        return viewModelDependencies.swiftlyStringProvider.formatted(
            stringResource,
            modelState.offer?.brand.orEmpty(),
            viewModelDependencies.appConfigurationProvider.packageConfiguration.appName
        )
    }

    /**
     * BraleVoTap is logged on every call. An authenticated user sees either the
     * locked-submission dialog or the scan screen, which is opened with OfferType.Rebate. An
     * unauthenticated user is sent to auth; for a coupon, a clip attempt is logged first.
     */
    private fun startBraleVo() {
        viewModelDependencies.telemetryLogger.logEvent(BraleVoTap)
        when {
            modelState.isAuthenticated -> {
                when {
                    this@DefaultCouponDetailsViewModel.modelState.isReceiptSubmissionLocked -> {
                        showDialog(
                            SwiftlyDialogViewState.ModalNoIcon(
                                title = viewModelDependencies.swiftlyStringProvider.string(Strings.coupon_details_scan_locked_submission_dialog_title),
                                message = viewModelDependencies.swiftlyStringProvider.string(Strings.coupon_details_scan_locked_submission_dialog_text),
                                buttons = listOf(
                                    ModalButtonViewState(
                                        "ModalButtonViewState.cancel",
                                        viewModelDependencies.swiftlyStringProvider.string(Strings.coupon_details_scan_locked_submission_dialog_close_button),
                                        ::onLockedReceiptSubmissionDialogDismissed,
                                        ModalButtonRole.CANCEL
                                    ),
                                    ModalButtonViewState(
                                        "ModalButtonViewState.confirmation",
                                        viewModelDependencies.swiftlyStringProvider.string(Strings.coupon_details_scan_locked_submission_dialog_primary_button),
                                        ::onLockedReceiptSubmissionDialogConfirmed,
                                        ModalButtonRole.CONFIRMATION
                                    )
                                ),
                                onDismissRequest = ::onLockedReceiptSubmissionDialogDismissed
                            )
                        )
                    }

                    else -> {
                        handleExternalEvent(
                            CouponDetailsExternalEvent.RebateDetailsDidPressBraleVo(
                                offer = OfferData(
                                    offerId = modelState.offerId,
                                    type = OfferType.Rebate
                                )
                            )
                        )
                    }
                }
            }

            else -> {
                if (!modelState.isCashback) {
                    viewModelDependencies.telemetryLogger.logEvent(
                        CouponClipAttempt(
                            modelState.offerId,
                            modelState.screenAttributes["briveTecPageId"] as String?
                        )
                    )
                }

                handleExternalEvent(CouponDetailsExternalEvent.RebateDetailsAuthorizationRequired)
            }
        }
    }

    /**
     * These small handlers route UI callbacks through onIntent, so every action is handled in
     * handleIntent.
     */
    private fun onScanButtonClick() {
        onIntent(CouponDetailsIntent.OnScanButtonClicked)
    }

    private fun onCtaButtonClick() {
        onIntent(CouponDetailsIntent.OnCouponCtaSelected)
    }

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

    private fun onLockedReceiptSubmissionDialogDismissed() {
        onIntent(CouponDetailsIntent.OnLockedReceiptSubmissionDialogDismissed)
    }

    private fun onLockedReceiptSubmissionDialogConfirmed() {
        onIntent(CouponDetailsIntent.OnLockedReceiptSubmissionDialogConfirmed)
    }

    private fun onContactSupportClicked() {
        onIntent(CouponDetailsIntent.OnContactSupportClicked)
    }

    private fun onCouponClippedDialogDismissed() {
        onIntent(CouponDetailsIntent.OnCouponClippedDialogDismissed)
    }
}
