/*
 * Builds and runs the account settings screen: it turns the shopper's account, home store, session
 * status and account settings configuration into an ordered list of row sections, and turns row
 * taps into navigation events. onActive starts two collectors that copy the shopper account and
 * the home store into model state. mapViewState rebuilds every section from that state each time
 * it runs, and the order of sections comes from configuration. Each row's tap action passes a
 * label string back through handleItemClicked, which chooses an event by matching that string
 * against labels resolved once when the model is built. Hidden taps on the top bar of an internal
 * build count up in state until they open a debug entry point.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.config.AccountSettingsConfiguration
import com.caltano.platform.framework.config.AccountSettingsSectionKey
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.DisplayType
import com.caltano.platform.framework.config.ExternalUrl
import com.caltano.platform.framework.config.Platform
import com.caltano.platform.framework.config.SwiftlyConfiguration
import com.caltano.platform.framework.log.CashbackEmailTap
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SwiftlyRowArrowIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.util.phone.PhoneNumberFormatter
import com.caltano.platform.util.titleCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Model for the account settings screen. It holds the label strings, an intent handler that maps
 * taps to external events, and a view-state mapper that rebuilds every section from the current
 * model state.
 */
class DefaultAccountSettingsViewModel(
    dispatcher: CoroutineDispatcher,
    internal val dependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    storeDetailInteractor: DefaultStoreDetailInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    internal val sessionInteractor: DefaultSessionInteractor,
    internal val cartInteractor: CartInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val appConfigurationProvider: AppConfigurationProvider,
) : BaseSwiftlyMviModel<AccountSettingsModelState, AccountSettingsArguments, AccountSettingsIntent, AccountSettingsViewState, AccountSettingsExternalEvent>(
    dispatcher,
    AccountSettingsModelStateFactory.INSTANCE,
    dependencies,
),
    AccountSettingsViewModel {

    /**
     * This is a getter, so each read fetches the configuration from the provider again instead of
     * keeping a copy. Both the click routing and the section building therefore see the provider's
     * current value.
     */
    private val accountSettingsConfiguration: AccountSettingsConfiguration
        get() = (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).accountSettingsConfiguration

    /**
     * Each label below is resolved once, when the model is constructed, and serves both as a row's
     * id and text and as the key that handleItemClicked matches on. If two labels resolve to the
     * same text, the branch listed first in handleItemClicked's when wins for both.
     */
    private val selectStoreLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_select_a_store)
    private val signOutLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_sign_out)
    private val notificationSettingsLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_notification_settings)
    private val appSettingsLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_app_settings)
    private val contactUsLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_contact_us)
    private val savedAddressesLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_saved_addresses)
    private val ordersLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_orders)
    private val paymentMethodsLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_payment_methods)
    private val deleteAccountLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_delete_account)
    private val signInOrSignUpLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_sign_in_or_sign_up)
    private val yourStoreLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_your_store)
    private val profileLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_profile)

    private val cashbackEmailLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_cashback_email)

    private val cashbackAccountLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_cashback_account)

    private val phoneLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_phone)
    private val linkLoyaltyIdTitle =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_link_loyalty_id_title)
    private val linkLoyaltyIdSubtitle =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_link_loyalty_id_subtitle)
    private val manageMyAccountLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_manage_my_account)
    /**
     * The app name is title-cased before it is placed into the brand history label. The same
     * resolved text must later match in handleItemClicked for the tap to be routed.
     */
    private val myBrandHistoryLabel =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).formatted(
            Strings.account_settings_my_brand_history,
            (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.appName.titleCase(),
        )
    /**
     * The format receives four arguments in this order: the app name, the settings display
     * version, the app name again, and the current year. The year is read once, at construction,
     * in the device's default time zone, so a model that stays alive across New Year keeps showing
     * the old year.
     */
    private val copyrightText =
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).formatted(
            Strings.account_settings_copyright,
            (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.appName,
            (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.settingsDisplayVersion(
                SwiftlyConfiguration(),
                (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).tenantConfiguration,
            ),
            (dependencies.appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.appName,
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year.toString(),
        )

    /**
     * There are eight fixed labels, split by the configured legalUrlsCount. The first
     * legalUrlsCount labels go to the Legal section and the rest to the OtherUrls section. For
     * example, with a count of 3, Legal uses labels 1 to 3 and OtherUrls uses labels 4 to 8.
     */
    private val otherUrlLabels = listOf(
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other_url_1),
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other_url_2),
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other_url_3),
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other_url_4),
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other_url_5),
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other_url_6),
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other_url_7),
        (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other_url_8),
    )

    override val refreshOnActive: Boolean = true

    /**
     * The refresh flag is not used, so every load forces a fetch. The fetched account is not read
     * here; it reaches state through shopperAccountFlow, collected in onActive. Success is
     * returned without inspecting the fetch.
     */
    override suspend fun loadData(reload: Boolean): Outcome<Unit, Nothing> {
        shopperAccountInteractor.getShopperAccount(forceRefresh = true)
        return Outcome.Success(Unit)
    }

    /**
     * Copies the link loyalty flag and URL into state once per attach. The row check in
     * mapViewState and the tap handler read these copies in state, not the live configuration.
     */
    override fun onAttached(arguments: AccountSettingsArguments) {
        super.onAttached(arguments)
        updateState { state ->
            state.copy(
                showLinkLoyaltyId = accountSettingsConfiguration.showLinkLoyaltyId,
                linkLoyaltyIdUrl = accountSettingsConfiguration.linkLoyaltyIdUrl,
            )
        }
    }

    override fun onActive() {
        super.onActive()
        // Keeps the selected store in sync with the home store flow. A value that is not a
        // StoreDetailV2 sets selectedStore to null, which makes mapViewState show the
        // select-a-store row.
        launchActive {
            userHomeStoreInteractor.userHomeStoreState
                .collect { store ->
                    updateState { it.copy(selectedStore = store as? StoreDetailV2) }
                }
        }
        launchActive {
            // Values that are not a ShopperAccount are dropped, so state keeps the last account
            // instead of being cleared. Each account received also takes the session's current
            // status.
            shopperAccountInteractor.shopperAccountFlow
                .mapNotNull { it as? ShopperAccount }
                .collect { shopperAccount ->
                    updateState {
                        // The authentication status is sampled from the session only when an
                        // account arrives. A change in status with no new account does not reach
                        // state through this collector.
                        it.copy(
                            shopperAccount = shopperAccount,
                            authenticationStatus = sessionInteractor.authenticationStatus,
                        )
                    }
                }
        }
    }

    /**
     * Takes currentState from the caller as a snapshot, so the debug counter check below reads the
     * count as it was when the intent was dispatched.
     */
    override suspend fun handleIntent(
        currentState: AccountSettingsModelState,
        intent: AccountSettingsIntent,
    ) {
        when (intent) {
            is AccountSettingsIntent.ItemClicked -> handleItemClicked(intent)
            // Top bar taps count only in internal builds; elsewhere the intent does nothing.
            AccountSettingsIntent.TopBarClick -> {
                if ((dependencies.appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.isInternalBuild) {
                    // Starting from 0, the first four taps raise the counter to 4, and the fifth
                    // tap sees 4, resets the counter to 0 and emits DidClickTopBar. A sixth tap
                    // starts counting again.
                    if (currentState.debugMenuCounter >= 4) {
                        updateState { it.copy(debugMenuCounter = 0) }
                        handleExternalEvent(AccountSettingsExternalEvent.DidClickTopBar)
                    } else {
                        updateState { it.copy(debugMenuCounter = it.debugMenuCounter + 1) }
                    }
                }
            }
        }
    }

    /**
     * Called directly by the row tap handlers as well as from handleIntent, so it runs without the
     * intent pipeline's currentState. It reads modelState or the configuration whenever it needs
     * more than the label.
     */
    private fun handleItemClicked(itemClicked: AccountSettingsIntent.ItemClicked) {
        // Routing is by string equality on the tapped label. A label that matches no branch, such
        // as the phone row's, falls through silently.
        when (itemClicked.itemLabel) {
            // Both store rows, whether showing a chosen store or the prompt to select one, open
            // the store locator.
            selectStoreLabel, yourStoreLabel -> {
                handleExternalEvent(AccountSettingsExternalEvent.ShowStoreLocator)
            }

            // Sign-out runs in the attached scope, and DidSignOut is emitted only after
            // handleSignOut has cleared the cart and the session. If it throws, no event is sent.
            signOutLabel -> {
                launchAttached {
                    handleSignOut()
                }
            }

            // If the configuration has no URL, the tap does nothing, even though the row was
            // shown. In practice, mapViewState adds this row only when the URL is set.
            manageMyAccountLabel -> {
                accountSettingsConfiguration.manageMyAccountUrl?.let { url -> handleExternalUrl(url, manageMyAccountLabel) }
            }

            myBrandHistoryLabel -> {
                accountSettingsConfiguration.myBrandHistoryUrl?.let { url -> handleExternalUrl(url, myBrandHistoryLabel) }
            }

            notificationSettingsLabel -> {
                handleExternalEvent(AccountSettingsExternalEvent.ShowNotificationSettingsScreen)
            }

            appSettingsLabel -> handleExternalEvent(AccountSettingsExternalEvent.ShowAppSettingsScreen)
            // Contact us reads the display type itself rather than going through handleExternalUrl
            // for both cases. An external-browser URL opens the feedback screen with the URL, not
            // a plain ShowUrl event.
            contactUsLabel -> {
                accountSettingsConfiguration.contactUsUrl?.let { url ->
                    when (url.displayType) {
                        // Each display type has two enum spellings, and both are accepted here, as
                        // they are in handleExternalUrl.
                        DisplayType.WebView, DisplayType.Webview -> {
                            handleExternalUrl(url, contactUsLabel)
                        }

                        DisplayType.ExternalBrowser, DisplayType.Externalbrowser -> {
                            handleExternalEvent(AccountSettingsExternalEvent.ShowFeedbackScreen(contactUrl = url.url))
                        }
                    }
                }
            }

            deleteAccountLabel -> handleExternalEvent(AccountSettingsExternalEvent.ShowAccountDeletionScreen)
            signInOrSignUpLabel -> handleExternalEvent(AccountSettingsExternalEvent.ShowLoginScreen)
            // The new cashout row and the older cashback email row log the same CashbackEmailTap
            // event before navigating. Telemetry alone cannot tell the two taps apart.
            cashbackAccountLabel -> {
                dependencies.telemetryLogger.logEvent(
                    CashbackEmailTap(),
                )
                handleExternalEvent(AccountSettingsExternalEvent.ShowCashOutMethodsScreen)
            }

            cashbackEmailLabel -> {
                dependencies.telemetryLogger.logEvent(
                    CashbackEmailTap(),
                )
                handleExternalEvent(AccountSettingsExternalEvent.ShowCashbackEmailScreen)
            }

            // The profile update screen opens only when no manage-my-account URL is configured.
            // This matches mapViewState, which shows the profile arrow only in that same case.
            phoneLabel, profileLabel -> {
                if (accountSettingsConfiguration.manageMyAccountUrl == null) {
                    handleExternalEvent(AccountSettingsExternalEvent.ShowProfileUpdateScreen)
                }
            }

            savedAddressesLabel ->
                handleExternalEvent(AccountSettingsExternalEvent.DidClickSavedAddresses)

            ordersLabel -> {
                // Orders and payment methods open the URL in a full-screen cart web view, tagged
                // with a screen name and a fixed telemetry action string, instead of going through
                // handleExternalUrl.
                accountSettingsConfiguration.ordersUrl?.let { url ->

                    handleExternalEvent(
                        AccountSettingsExternalEvent.ShowUrlCartFullScreen(
                            screenName = ScreenName.Orders,
                            title = ordersLabel,
                            url = url.url,
                            telemetryActionAttempt = "Orders",
                        ),
                    )
                }
            }

            paymentMethodsLabel -> {
                accountSettingsConfiguration.paymentMethodsUrl?.let { url ->
                    handleExternalEvent(
                        AccountSettingsExternalEvent.ShowUrlCartFullScreen(
                            screenName = ScreenName.PaymentMethods,
                            title = paymentMethodsLabel,
                            url = url.url,
                            telemetryActionAttempt = "Payment",
                        ),
                    )
                }
            }

            // Uses the URL stored in model state by onAttached, and it is the only caller here
            // that passes the AUTHORIZATION header type. Every other web view gets the default
            // X_SWIFTLY_TOKEN.
            linkLoyaltyIdTitle -> {
                modelState.linkLoyaltyIdUrl?.let { url ->
                    handleExternalUrl(url, linkLoyaltyIdTitle, WebViewHeaderType.AUTHORIZATION)
                }
            }
        }
    }

    /**
     * Turns a configured URL into one navigation event. A web view display type produces an
     * internal web view titled with text and carrying the given header type; an external browser
     * display type produces a plain ShowUrl, and the title and header type are not used.
     */
    internal fun handleExternalUrl(
        url: ExternalUrl,
        text: String,
        type: WebViewHeaderType = WebViewHeaderType.X_SWIFTLY_TOKEN,
    ) {
        handleExternalEvent(
            when (url.displayType) {
                DisplayType.WebView, DisplayType.Webview -> {
                    AccountSettingsExternalEvent.ShowInternalUrl(
                        title = text,
                        url = url.url,
                        webViewHeaderType = type,
                    )
                }

                DisplayType.ExternalBrowser, DisplayType.Externalbrowser -> {
                    AccountSettingsExternalEvent.ShowUrl(
                        url = url.url,
                    )
                }
            },
        )
    }

    override fun mapViewState(currentState: AccountSettingsModelState): AccountSettingsViewState {
        val commonViewState = mapCommonState(currentState, dependencies.stringProvider)

        // Internal builds get a blank trailing text item in the top bar, made of spaces, whose tap
        // feeds the debug menu counter. Other builds get only the title.
        val screenState = CommonScreenViewState(
            topBarViewState = if ((dependencies.appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.isInternalBuild) {
                SwiftlyTopBarViewState.Simple(
                    title = dependencies.stringProvider.string(Strings.account_settings_screen_title),
                    trailingContent = listOf(
                        TopBarTrailingContent.Text(
                            text = "    ",
                            onTap = ::onTopBarTrailingItemClick,
                        ),
                    ),
                )
            } else {
                SwiftlyTopBarViewState.Simple(title = dependencies.stringProvider.string(Strings.account_settings_screen_title))
            },
        )

        // Sections are appended while itemsOrder is walked. A key listed twice produces its
        // section twice.
        val sections: MutableList<SwiftlySectionViewState> = mutableListOf()

        (
            dependencies.appConfigurationProvider as AppConfigurationProviderImpl
        ).accountSettingsConfiguration.itemsOrder.forEach { key ->
            when (key) {
                // Your Information is the only section whose rows depend on account fields. Rows
                // are added in a fixed order: profile or sign-in, cashback, phone, link loyalty
                // ID, store, manage account, and brand history.
                AccountSettingsSectionKey.YourInformation -> {
                    val rebatesEnabled = (
                        dependencies.appConfigurationProvider as
                            AppConfigurationProviderImpl
                        ).loyaltyConfiguration.rebatesConfiguration.rebatesEnabled

                    val items = buildList<SwiftlyRowViewState> {
                        val shopperAccount = currentState.shopperAccount
                        // A profile row needs both a loaded account and a status other than
                        // Anonymous. When either is missing, the sign-in or sign-up row is shown
                        // instead, so a loaded account under an Anonymous session still shows
                        // sign-in.
                        if (shopperAccount != null && !isAnonymous()) {
                            val attributes = shopperAccount.attributes
                            val profileDetails = StringBuilder()
                            // The loyalty ID is added to the profile details only when
                            // configuration allows it and the account has one. Nothing here adds a
                            // separator after it, so any line break must come from the formatted
                            // string itself.
                            if ((
                                    appConfigurationProvider as
                                        AppConfigurationProviderImpl
                                ).accountSettingsConfiguration.showLoyaltyId
                            ) {
                                attributes.loyaltyId?.let {
                                    profileDetails.append(
                                        (dependencies.stringProvider as AndroidSwiftlyStringProvider)
                                            .formatted(Strings.account_settings_loyalty_id, it),
                                    )
                                }
                            }
                            // Builds "Given Surname" from whichever parts are non-empty, then adds
                            // a line break. For example, a given name of "Ana" with no surname
                            // yields "Ana " followed by a newline. When both parts are empty,
                            // neither the name nor the newline is added.
                            val givenName = attributes.givenName
                            val surName = attributes.surName
                            if (!givenName.isNullOrEmpty() || !surName.isNullOrEmpty()) {
                                val name = StringBuilder()
                                if (!givenName.isNullOrEmpty()) {
                                    name.append("$givenName ")
                                }
                                if (!surName.isNullOrEmpty()) {
                                    name.append(surName)
                                }
                                profileDetails.append(name.toString())
                                profileDetails.append("\n")
                            }
                            // The email goes last, with null treated as empty. An account with no
                            // loyalty ID shown, no name and no email produces an empty
                            // description.
                            val profileDescription = profileDetails.append(attributes.email ?: "").toString()
                            add(
                                if (profileDescription.isEmpty()) {
                                    SwiftlyRowViewState.WithChevron(
                                        id = profileLabel,
                                        labelText = profileLabel,
                                        showDivider = true,
                                        tapAction = ::onProfileSelected,
                                    )
                                } else {
                                    SwiftlyRowViewState.MultiLineSmallLabel(
                                        id = profileLabel,
                                        labelText = profileLabel,
                                        labelColor = SemanticColor.AdditionalSuccess,
                                        subtitleText = profileDescription,
                                        rowArrowIcon = if (accountSettingsConfiguration.manageMyAccountUrl == null) {
                                            SwiftlyRowArrowIcon.Right
                                        } else {
                                            null
                                        },
                                        showDivider = true,
                                        tapAction = ::onProfileSelected,
                                    )
                                },
                            )
                        } else {
                            add(
                                SwiftlyRowViewState.WithChevron(
                                    id = signInOrSignUpLabel,
                                    labelText = signInOrSignUpLabel,
                                    showDivider = true,
                                    tapAction = ::onSignUpSelected,
                                ),
                            )
                        }
                        // Cashback rows need a signed-in account and rebates turned on. The new
                        // cashout feature flag chooses between the cashout-methods row and the
                        // older cashback email row.
                        if (shopperAccount != null && !isAnonymous() && rebatesEnabled) {
                            val attributes = shopperAccount.attributes
                            if ((
                                    dependencies.appConfigurationProvider as
                                        AppConfigurationProviderImpl
                                ).loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow
                            ) {
                                add(
                                    SwiftlyRowViewState.MultiLineSmallLabel(
                                        labelText = cashbackAccountLabel,
                                        id = cashbackAccountLabel,
                                        labelColor = SemanticColor.AdditionalSuccess,
                                        subtitleText = run {
                                            // Holds one entry per cashout method. Venmo counts
                                            // only when Venmo cashout is enabled and the account
                                            // value is non-empty; PayPal counts when the email is
                                            // non-empty. A method that does not count stays null.
                                            val richTextParts = listOf(
                                                attributes.venmoAccount?.takeIf { (
                                                    dependencies.appConfigurationProvider as
                                                        AppConfigurationProviderImpl
                                                ).loyaltyConfiguration.rebatesConfiguration.venmoCashoutEnabled }
                                                    ?.ifEmpty { null }
                                                    ?.let { dependencies.stringProvider.string(Strings.account_settings_cashback_method_venmo) },
                                                attributes.paypalEmail?.ifEmpty { null }
                                                    ?.let { dependencies.stringProvider.string(Strings.account_settings_cashback_method_paypal) },
                                            )
                                            // When neither method is saved, the no-info text is
                                            // shown. Otherwise the method names are joined with
                                            // the default ", " separator, Venmo first. For
                                            // example, with both saved the text is the Venmo name,
                                            // a comma and space, then the PayPal name.
                                            if (richTextParts.all { it == null }) {
                                                dependencies.stringProvider.string(Strings.account_settings_cashback_method_no_info_saved)
                                            } else {
                                                richTextParts.filterNotNull()
                                                    .joinToString()
                                            }
                                        },
                                        rowArrowIcon = SwiftlyRowArrowIcon.Right,
                                        showDivider = true,
                                        tapAction = ::onCashbackAccountSelected,
                                    ),
                                )
                            } else {
                                add(
                                    SwiftlyRowViewState.MultiLineSmallLabel(
                                        id = cashbackEmailLabel,
                                        labelText = cashbackEmailLabel,
                                        labelColor = SemanticColor.AdditionalSuccess,
                                        subtitleText = run {
                                            // Shows the saved PayPal email. A null or empty email
                                            // shows the add-email prompt instead.
                                            attributes.paypalEmail.takeUnless { it.isNullOrEmpty() }
                                                ?: dependencies.stringProvider.string(Strings.account_settings_cashback_email_add_email)
                                        },
                                        rowArrowIcon = SwiftlyRowArrowIcon.Right,
                                        showDivider = true,
                                        tapAction = ::onCashbackEmailSelected,
                                    ),
                                )
                            }
                        }
                        // The phone row appears whenever the account has a non-empty phone,
                        // without checking the session status. It has no id, and its tap action
                        // does nothing.
                        shopperAccount?.attributes?.phone?.takeIf { it.isNotEmpty() }?.let { phone ->
                            add(
                                SwiftlyRowViewState.MultiLineSmallLabel(
                                    labelText = phoneLabel,
                                    labelColor = SemanticColor.AdditionalSuccess,
                                    subtitleText = phoneNumberFormatter.formatPhoneNumber(phone.orEmpty()),
                                    rowArrowIcon = null,
                                    showDivider = true,
                                    tapAction = {},
                                ),
                            )
                        }
                        // The link loyalty row needs the flag and the URL copied into state by
                        // onAttached, plus an Authenticated status.
                        if (currentState.showLinkLoyaltyId && currentState.linkLoyaltyIdUrl != null && modelState.authenticationStatus is AuthenticationStatus.Authenticated) {
                            add(
                                SwiftlyRowViewState.MultiLineSmallLabel(
                                    id = linkLoyaltyIdTitle,
                                    labelText = linkLoyaltyIdTitle,
                                    labelColor = SemanticColor.AdditionalSuccess,
                                    subtitleText = linkLoyaltyIdSubtitle,
                                    showDivider = true,
                                    tapAction = ::onLinkLoyaltySelected,
                                ),
                            )
                        }

                        // A selected store shows its display name under the your-store label;
                        // without one, the select-a-store row takes its place. One of the two rows
                        // is always present.
                        currentState.selectedStore?.let { selectedStore ->
                            add(
                                SwiftlyRowViewState.MultiLineSmallLabel(
                                    id = yourStoreLabel,
                                    labelText = yourStoreLabel,
                                    labelColor = SemanticColor.AdditionalSuccess,
                                    subtitleText = selectedStore.displayName,
                                    showDivider = true,
                                    tapAction = ::onYourStoreSelected,
                                ),
                            )
                        } ?: add(
                            SwiftlyRowViewState.WithChevron(
                                id = selectStoreLabel,
                                labelText = selectStoreLabel,
                                showDivider = true,
                                tapAction = ::onSelectStoreSelected,
                            ),
                        )

                        // These two rows appear for any non-anonymous status once their URL is
                        // configured, even when no account is loaded.
                        if (!isAnonymous() && accountSettingsConfiguration.manageMyAccountUrl != null) {
                            add(
                                SwiftlyRowViewState.WithChevron(
                                    id = manageMyAccountLabel,
                                    labelText = manageMyAccountLabel,
                                    showDivider = true,
                                    tapAction = ::onManageMyAccountSelected,
                                ),
                            )
                        }

                        if (!isAnonymous() && accountSettingsConfiguration.myBrandHistoryUrl != null) {
                            add(
                                SwiftlyRowViewState.WithChevron(
                                    id = myBrandHistoryLabel,
                                    labelText = myBrandHistoryLabel,
                                    showDivider = true,
                                    tapAction = ::onMyBrandHistorySelected,
                                ),
                            )
                        }
                    }
                    // The dividers set on each row above are overwritten here: every row except
                    // the last gets one. For example, with three rows, indices 0 and 1 get a
                    // divider and index 2 does not.
                    sections.addAll(
                        listOf(
                            SwiftlySectionViewState(
                                headerSemanticText = SemanticText.Raw(dependencies.stringProvider.string(Strings.account_settings_your_information)),
                                rows = items.mapIndexed { index, row ->
                                    val showDivider = index != items.lastIndex
                                    // The when has to list every row subtype, because copy exists
                                    // only on each concrete data class. A new row type must be
                                    // added here for it to compile.
                                    when (row) {
                                        is SwiftlyRowViewState.Skeleton -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.Simple -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.WithChevron -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.MultiLineSmallLabel -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.MultiLineLargeLabel -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.WithExtraText -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.WithToggle -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.WithArrowTextAndSubtitle -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.Destructive -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.TintedTexts -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.ShareSheet -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.PointsHistory -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.CashbackHistory -> row.copy(showDivider = showDivider)
                                        is SwiftlyRowViewState.WithSubtitle -> row.copy(showDivider = showDivider)
                                    }
                                },
                            ),
                        ),
                    )
                }

                AccountSettingsSectionKey.Support -> {
                    // On Android, the delete-account row also needs the showDeleteAccount
                    // configuration flag; on other platforms an Authenticated status is enough.
                    val displayDeleteAccount = when ((dependencies.appConfigurationProvider as AppConfigurationProviderImpl).platformConfiguration.platform) {
                        Platform.ANDROID -> modelState.authenticationStatus is AuthenticationStatus.Authenticated && (appConfigurationProvider as AppConfigurationProviderImpl).accountSettingsConfiguration.showDeleteAccount
                        else -> modelState.authenticationStatus is AuthenticationStatus.Authenticated
                    }
                    // The contact-us divider follows displayDeleteAccount, so it draws a line only
                    // when the delete row will follow it. Absent rows are dropped, and the section
                    // is skipped when both are absent.
                    val items = listOfNotNull(
                        accountSettingsConfiguration.contactUsUrl?.let {
                            SwiftlyRowViewState.WithChevron(
                                id = contactUsLabel,
                                labelText = contactUsLabel,
                                tapAction = ::onContactUsSelected,
                                showDivider = displayDeleteAccount,
                            )
                        },
                        if (displayDeleteAccount) {
                            SwiftlyRowViewState.WithChevron(
                                id = deleteAccountLabel,
                                labelText = deleteAccountLabel,
                                showDivider = false,
                                tapAction = ::onDeleteAccountSelected,
                            )
                        } else {
                            null
                        },
                    )
                    if (items.isNotEmpty()) {
                        sections.addAll(
                            listOf(
                                SwiftlySectionViewState(
                                    headerSemanticText = SemanticText.Raw(dependencies.stringProvider.string(Strings.account_settings_support)),
                                    rows = items,
                                ),
                            ),
                        )
                    }
                }

                AccountSettingsSectionKey.YourOrders -> {
                    // Order rows need ecommerce enabled, a loaded account and a non-anonymous
                    // status. Each row is then included only when its own URL is configured.
                    if ((cartInteractor as DefaultCartInteractor).isEcommEnabled() &&
                        currentState.shopperAccount != null && !isAnonymous()
                    ) {
                        // All three rows share one tap handler, so the branch handleItemClicked
                        // takes depends on the label string each row passes to its tap action.
                        val rows = listOf(
                            accountSettingsConfiguration.ordersUrl?.let {
                                SwiftlyRowViewState.WithChevron(
                                    id = ordersLabel,
                                    labelText = ordersLabel,
                                    showDivider = true,
                                    tapAction = ::onSavedAddressesSelected,
                                )
                            },
                            accountSettingsConfiguration.savedAddressesUrl?.let {
                                SwiftlyRowViewState.WithChevron(
                                    id = savedAddressesLabel,
                                    labelText = savedAddressesLabel,
                                    showDivider = true,
                                    tapAction = ::onSavedAddressesSelected,
                                )
                            },
                            accountSettingsConfiguration.paymentMethodsUrl?.let {
                                SwiftlyRowViewState.WithChevron(
                                    id = paymentMethodsLabel,
                                    labelText = paymentMethodsLabel,
                                    showDivider = false,
                                    tapAction = ::onSavedAddressesSelected,
                                )
                            },
                        ).filterNotNull()

                        if (rows.isNotEmpty()) {
                            sections.add(
                                SwiftlySectionViewState(
                                    headerSemanticText = SemanticText.Raw(dependencies.stringProvider.string(Strings.account_settings_your_orders)),
                                    rows = rows,
                                ),
                            )
                        }
                    }
                }

                // Preferences always contributes a section when its key is in itemsOrder. It has
                // two fixed rows: notification settings and app settings.
                AccountSettingsSectionKey.Preferences -> {
                    sections.add(
                        SwiftlySectionViewState(
                            headerSemanticText = SemanticText.Raw(dependencies.stringProvider.string(Strings.account_settings_preferences)),
                            rows = listOf(
                                SwiftlyRowViewState.WithChevron(
                                    id = notificationSettingsLabel,
                                    labelText = notificationSettingsLabel,
                                    showDivider = true,
                                    tapAction = ::onNotificationSettingsSelected,
                                ),
                                SwiftlyRowViewState.WithChevron(
                                    id = appSettingsLabel,
                                    labelText = appSettingsLabel,
                                    showDivider = false,
                                    tapAction = ::onAppSettingsSelected,
                                ),
                            ),
                        ),
                    )
                }

                AccountSettingsSectionKey.OtherUrls -> {
                    // URLs from index legalUrlsCount onward are the "other" links. The subList
                    // calls need 0 <= legalUrlsCount <= 8 and legalUrlsCount <= the number of
                    // configured URLs, or they throw IndexOutOfBoundsException.
                    val legalUrlsCount = (
                        dependencies.appConfigurationProvider as
                            AppConfigurationProviderImpl
                        ).accountSettingsConfiguration.legalUrlsCount
                    // Labels are matched by position within the tail. For example, with a count of
                    // 3, the first other URL takes label 4 unless it has its own display text.
                    val legalLabels = otherUrlLabels.subList(
                        fromIndex = legalUrlsCount,
                        toIndex = otherUrlLabels.size,
                    )
                    val otherUrls = accountSettingsConfiguration.otherUrls
                        .toList()
                    // The accessibility statement row always comes first. Each other URL then uses
                    // its display text, or else the label at its position; a URL with neither is
                    // dropped.
                    val items = listOf(
                        // The accessibility statement has its own url and uses account_settings_accessibility_statement as label
                        SwiftlyRowViewState.WithChevron(
                            labelText = (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_accessibility_statement),
                            showDivider = true,
                            tapAction = {
                                handleExternalUrl(
                                    accountSettingsConfiguration.accessibilityStatementUrl,
                                    (
                                        dependencies.stringProvider as
                                            AndroidSwiftlyStringProvider
                                        ).string(Strings.account_settings_accessibility_statement),
                                )
                            },
                        ),
                    ) + otherUrls.subList(legalUrlsCount, otherUrls.size).mapIndexedNotNull { indx, externalUrl ->
                        (externalUrl.displayText ?: legalLabels.getOrNull(indx))?.let { label ->
                            SwiftlyRowViewState.WithChevron(
                                labelText = label,
                                showDivider = true,
                                tapAction = {
                                    handleExternalUrl(externalUrl, label)
                                },
                            )
                        }
                    }
                    // The list always holds at least the accessibility row. The header is omitted
                    // when the "other" string resolves to empty.
                    if (items.isNotEmpty()) {
                        sections.add(
                            SwiftlySectionViewState(
                                headerSemanticText = (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_other)
                                    .ifEmpty { null }?.let { SemanticText.Raw(it) },
                                rows = items,
                                footerAlignment = SwiftlySectionViewState.FooterAlignment.Center,
                            ),
                        )
                    }
                }

                AccountSettingsSectionKey.Legal -> {
                    // The first legalUrlsCount URLs are the legal links. They are labeled only
                    // from the fixed labels, never from their display text.
                    val legalUrlsCount = (
                        dependencies.appConfigurationProvider as
                            AppConfigurationProviderImpl
                        ).accountSettingsConfiguration.legalUrlsCount
                    val legalLabels = otherUrlLabels.subList(
                        fromIndex = 0,
                        toIndex = legalUrlsCount,
                    )
                    // The URL and label slices both have legalUrlsCount entries, so indexing
                    // legalLabels by each URL's position stays in range.
                    val otherUrls = accountSettingsConfiguration.otherUrls
                        .toList()
                        .subList(
                            fromIndex = 0,
                            toIndex = legalUrlsCount,
                        )

                    val leg = otherUrls.mapIndexed { indx, externalUrl ->
                        val label: String = legalLabels[indx]
                        SwiftlyRowViewState.WithChevron(
                            labelText = label,
                            showDivider = true,
                            tapAction = {
                                handleExternalUrl(externalUrl, label)
                            },
                        )
                    }
                    if (leg.isNotEmpty()) {
                        sections.add(
                            SwiftlySectionViewState(
                                headerSemanticText = SemanticText.Raw(dependencies.stringProvider.string(Strings.account_settings_legal)),
                                rows = leg,
                                footerAlignment = SwiftlySectionViewState.FooterAlignment.Center,
                            ),
                        )
                    }
                }
                // The sign-out section is added below for a signed-in shopper; custom sections hold
                // nothing here.
                else -> Unit
            }
        }

        if (currentState.shopperAccount != null && !isAnonymous()) {
            sections.add(
                SwiftlySectionViewState(
                    footerSemanticText = SemanticText.Raw(copyrightText),
                    rows = listOf(
                        SwiftlyRowViewState.Destructive(
                            id = signOutLabel,
                            labelText = signOutLabel,
                            tapAction = ::onSignOutSelected,
                        ),
                    ),
                    footerAlignment = SwiftlySectionViewState.FooterAlignment.Center,
                ),
            )
        } else {
            // Replaces the last section with a copy that carries the footer. This requires at
            // least one section to have been built, because List.last throws on an empty list.
            val lastSection = sections.last()
            sections.remove(lastSection)
            sections.add(
                lastSection.copy(
                    footerSemanticText = SemanticText.Raw(copyrightText),
                    footerAlignment = SwiftlySectionViewState.FooterAlignment.Center,
                ),
            )
        }
        return AccountSettingsViewState(
            commonViewState = commonViewState,
            commonScreenViewState = screenState,
            sections = sections,
        )
    }

    /**
     * Launched in the attached scope and passes the current modelState as the snapshot, so each
     * tap goes through handleIntent's internal-build check and counter.
     */
    fun onTopBarTrailingItemClick(text: String) {
        launchAttached {
            handleIntent(modelState, AccountSettingsIntent.TopBarClick)
        }
    }

    /**
     * Every tap handler below wraps the string it receives in an ItemClicked and calls
     * handleItemClicked directly, bypassing handleIntent. Routing depends only on that string
     * matching a label.
     */
    private fun onSelectStoreSelected(selectStoreLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(selectStoreLabel)))
    }

    private fun onYourStoreSelected(yourStoreLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(yourStoreLabel)))
    }

    private fun onSignOutSelected(signOutLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(signOutLabel)))
    }

    private fun onMyBrandHistorySelected(myBrandHistoryLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(myBrandHistoryLabel)))
    }

    private fun onManageMyAccountSelected(manageMyAccountLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(manageMyAccountLabel)))
    }

    private fun onLinkLoyaltySelected(linkLoyaltyIdTitle: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(linkLoyaltyIdTitle)))
    }

    private fun onNotificationSettingsSelected(notificationSettingsLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(notificationSettingsLabel)))
    }

    private fun onAppSettingsSelected(appSettingsLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(appSettingsLabel)))
    }

    private fun onContactUsSelected(contactUsLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(contactUsLabel)))
    }

    private fun onDeleteAccountSelected(deleteAccountLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(deleteAccountLabel)))
    }

    private fun onSignUpSelected(signInOrSignUpLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(signInOrSignUpLabel)))
    }

    private fun onProfileSelected(profileLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(profileLabel)))
    }

    private fun onCashbackEmailSelected(cashbackEmailLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(cashbackEmailLabel)))
    }

    private fun onCashbackAccountSelected(cashbackAccountLabel: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(cashbackAccountLabel)))
    }

    private fun onSavedAddressesSelected(savedAddressesIntent: String) {
        (handleItemClicked(AccountSettingsIntent.ItemClicked(savedAddressesIntent)))
    }

    /**
     * Only the Anonymous status counts. Any other status, including ones that are not
     * Authenticated, passes the "not anonymous" checks used throughout mapViewState.
     */
    private fun isAnonymous(): Boolean =
        modelState.authenticationStatus is AuthenticationStatus.Anonymous
}
