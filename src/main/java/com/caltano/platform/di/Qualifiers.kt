/*
 * Defines the Koin StringQualifier keys that tell apart several definitions of the same type, such
 * as coroutine dispatchers, navigation routers, context handlers, requesters and ads remote data
 * sources. Most entries pair a const string with a qualifier built from it, so code can use either
 * the raw key or the ready qualifier object. Koin matches a StringQualifier by its string value.
 * The text of each constant, not its Kotlin name, is therefore the real key, and every value must
 * stay distinct.
 */
package com.caltano.platform.di

import org.koin.core.qualifier.StringQualifier

/**
 * The string is the actual lookup key, so renaming the constant is harmless but editing the text
 * changes which registration a lookup finds.
 */
const val HTTP_CLIENT_KXS_JSON: String = "httpClientKxsJson"

/**
 * Built once when the file loads and then shared. A fresh StringQualifier(HTTP_CLIENT_KXS_JSON)
 * holds the same value and so would resolve the same definition as this one.
 */
val httpClientKxsJsonQualifier: StringQualifier = StringQualifier(HTTP_CLIENT_KXS_JSON)

// Coroutine Dispatchers //
const val VIEW_MODEL: String = "viewModelDispatcher"
val viewModelDispatcherQualifier: StringQualifier = StringQualifier(VIEW_MODEL)

const val UI: String = "uiDispatcher"
val uiDispatcherQualifier: StringQualifier = StringQualifier(UI)

/**
 * Unlike VIEW_MODEL and UI, this value and IO's end in a Qualifier suffix. The suffix is part of
 * the key, so the strings must be copied exactly rather than rebuilt from the constant names.
 */
const val BACKGROUND: String = "backgroundDispatcherQualifier"
val backgroundDispatcherQualifier: StringQualifier = StringQualifier(BACKGROUND)

const val IO: String = "ioDispatcherQualifier"
val ioDispatcherQualifier: StringQualifier = StringQualifier(IO)

const val ANALYTICS_DISPATCHER: String = "analyticsDispatcherQualifier"
val analyticsDispatcherQualifier: StringQualifier = StringQualifier(ANALYTICS_DISPATCHER)

/**
 * Sits in the dispatcher group, but its key names no dispatcher; the grouping comes only from the
 * surrounding comments.
 */
const val CLEARABLES: String = "Clearables"
val clearablesQualifier: StringQualifier = StringQualifier(CLEARABLES)

// END //

const val AUTH_NAVIGATION_ROUTER: String = "AuthNavigationRouter"
val authNavigationRouterQualifier: StringQualifier = StringQualifier(AUTH_NAVIGATION_ROUTER)

const val ACCOUNT_ONBOARDING_NAVIGATION_ROUTER: String = "AccountOnboardingNavigationRouter"
val accountOnboardingNavigationRouterQualifier: StringQualifier = StringQualifier(ACCOUNT_ONBOARDING_NAVIGATION_ROUTER)

/**
 * The constant name and its string differ here, as they also do for ROUTING_LINK_TOOL,
 * ROUTING_LINK_HANDLER, TENANT_LOGIN and FULFILLMENT_SELECTOR below; only the string matters for
 * resolution.
 */
const val BRAND_LANDING_PAGE_NAVIGATION_ROUTER: String = "BriveTecPageNavigationRouter"
val briveTecPageNavigationRouterQualifier: StringQualifier = StringQualifier(BRAND_LANDING_PAGE_NAVIGATION_ROUTER)

const val DELETE_ACCOUNT_NAVIGATION_ROUTER: String = "DeleteAccountNavigationRouter"
val deleteAccountNavigationRouterQualifier: StringQualifier = StringQualifier(DELETE_ACCOUNT_NAVIGATION_ROUTER)

const val SPLASH_NAVIGATION_ROUTER: String = "SplashNavigationRouter"
val splashNavigationRouterQualifier: StringQualifier = StringQualifier(SPLASH_NAVIGATION_ROUTER)

const val AUTHORIZED_FLOW_START_EVENT: String = "AuthorizedFlowStartEvent"
val authorizedFlowStartEventQualifier: StringQualifier = StringQualifier(AUTHORIZED_FLOW_START_EVENT)

const val INTERSTITIAL_START_EVENT: String = "InterstitialStartEvent"
val interstitialStartEventQualifier: StringQualifier = StringQualifier(INTERSTITIAL_START_EVENT)

const val INTERSTITIAL_AD_NAVIGATION_ROUTER: String = "InterstitialAdNavigationRouter"
val interstitialAdNavigationRouterQualifier: StringQualifier = StringQualifier(INTERSTITIAL_AD_NAVIGATION_ROUTER)

const val HOME_DEALS_NAVIGATION_ROUTER: String = "HomeDealsNavigationRouter"
val homeDealsNavigationRouterQualifier: StringQualifier = StringQualifier(HOME_DEALS_NAVIGATION_ROUTER)

const val HOME_NAVIGATION_ROUTER: String = "HomeNavigationRouter"
val homeNavigationRouterQualifier: StringQualifier = StringQualifier(HOME_NAVIGATION_ROUTER)

/**
 * Values ending in Qualifier, here and for the shopping list and cart routers, keep that suffix as
 * part of the key.
 */
const val HOME_FULL_SCREEN_NAVIGATION_ROUTER: String = "HomeFullScreenNavigationRouterQualifier"
val homeFullScreenNavigationRouterQualifier: StringQualifier = StringQualifier(HOME_FULL_SCREEN_NAVIGATION_ROUTER)

const val AGE_VERIFICATION_NAVIGATION_ROUTER: String = "AgeVerificationNavigationRouter"
val ageVerificationNavigationRouterQualifier: StringQualifier = StringQualifier(AGE_VERIFICATION_NAVIGATION_ROUTER)

const val RESTRICTED_DEALS_NAVIGATION_ROUTER: String = "RestrictedDealsNavigationRouter"
val restrictedDealsNavigationRouterQualifier: StringQualifier = StringQualifier(RESTRICTED_DEALS_NAVIGATION_ROUTER)

const val SIGN_UP_NAVIGATION_ROUTER: String = "SignUpNavigationRouter"
val signUpNavigationRouterQualifier: StringQualifier = StringQualifier(SIGN_UP_NAVIGATION_ROUTER)

const val WALLET_NAVIGATION_ROUTER: String = "WalletNavigationRouter"
val walletNavigationRouterQualifier: StringQualifier = StringQualifier(WALLET_NAVIGATION_ROUTER)

const val CASHBACK_NAVIGATION_ROUTER: String = "CashbackNavigationRouter"
val cashbackNavigationRouterQualifier: StringQualifier = StringQualifier(CASHBACK_NAVIGATION_ROUTER)

const val COMPONENT_LIB_NAVIGATION_ROUTER: String = "ComponentLibNavigationRouter"
val componentLibNavigationRouterQualifier: StringQualifier = StringQualifier(COMPONENT_LIB_NAVIGATION_ROUTER)

const val ROUTING_LINK_TOOL_NAVIGATION_ROUTER: String = "ValtaRiaNavigationRouter"
val valtaRiaNavigationRouterQualifier: StringQualifier = StringQualifier(ROUTING_LINK_TOOL_NAVIGATION_ROUTER)

const val PRODUCTS_NAVIGATION_ROUTER: String = "ProductsNavigationRouter"
val productsNavigationRouterQualifier: StringQualifier = StringQualifier(PRODUCTS_NAVIGATION_ROUTER)

const val CHALLENGES_NAVIGATION_ROUTER: String = "ChallengesNavigationRouter"
val challengesNavigationRouterQualifier: StringQualifier = StringQualifier(CHALLENGES_NAVIGATION_ROUTER)

const val NAVIGATION_CONTEXT_HANDLERS: String = "NavigationContextHandlers"
val navigationContextHandlersQualifier: StringQualifier = StringQualifier(NAVIGATION_CONTEXT_HANDLERS)

const val ROUTING_LINK_HANDLER: String = "TordaTecHandler"
val tordaTecHandlerQualifier: StringQualifier = StringQualifier(ROUTING_LINK_HANDLER)

const val SCAN_NAVIGATION_ROUTER: String = "ScanNavigationRouter"
val scanNavigationRouterQualifier: StringQualifier = StringQualifier(SCAN_NAVIGATION_ROUTER)

const val CAMERA_NAVIGATION_ROUTER: String = "CameraNavigationRouter"
val cameraNavigationRouterQualifier: StringQualifier = StringQualifier(CAMERA_NAVIGATION_ROUTER)

const val ADS_NAVIGATION_ROUTER: String = "AdsNavigationRouter"
val adsNavigationRouterQualifier: StringQualifier = StringQualifier(ADS_NAVIGATION_ROUTER)

const val ACCOUNT_SETTINGS_NAVIGATION_ROUTER: String = "AccountSettingsNavigationRouter"
val accountSettingsNavigationRouterQualifier: StringQualifier = StringQualifier(ACCOUNT_SETTINGS_NAVIGATION_ROUTER)

const val COUPONS_NAVIGATION_ROUTER: String = "CouponsNavigationRouter"
val couponsNavigationRouterQualifier: StringQualifier = StringQualifier(COUPONS_NAVIGATION_ROUTER)

const val FLYERS_NAVIGATION_ROUTER: String = "FlyersNavigationRouter"
val flyersNavigationRouterQualifier: StringQualifier = StringQualifier(FLYERS_NAVIGATION_ROUTER)

const val FLYERS_FULL_SCREEN_NAVIGATION_ROUTER: String = "FlyerFullscreenNavigationRouter"
val flyerFullscreenNavigationRouterQualifier: StringQualifier = StringQualifier(FLYERS_FULL_SCREEN_NAVIGATION_ROUTER)

const val REWARDS_NAVIGATION_ROUTER: String = "RewardsNavigationRouter"
val rewardsNavigationRouterQualifier: StringQualifier = StringQualifier(REWARDS_NAVIGATION_ROUTER)

const val UPDATE_SHOPPER_ACCOUNT_NAVIGATION_ROUTER: String = "UpdateShopperAccountNavigationRouter"
val updateShopperAccountNavigationRouterQualifier: StringQualifier = StringQualifier(UPDATE_SHOPPER_ACCOUNT_NAVIGATION_ROUTER)

const val SHOPPING_LIST_NAVIGATION_ROUTER: String = "ShoppingListNavigationRouterQualifier"
val shoppingListNavigationRouterQualifier: StringQualifier = StringQualifier(SHOPPING_LIST_NAVIGATION_ROUTER)

const val CART_NAVIGATION_ROUTER: String = "CartNavigationRouterQualifier"
val cartNavigationRouterQualifier: StringQualifier = StringQualifier(CART_NAVIGATION_ROUTER)

const val CART_FULL_SCREEN_NAVIGATION_ROUTER: String = "CartFullScreenNavigationRouterQualifier"
val cartFullScreenNavigationRouterQualifier: StringQualifier = StringQualifier(CART_FULL_SCREEN_NAVIGATION_ROUTER)

const val INBOX_NAVIGATION_ROUTER: String = "InboxNavigationRouter"
val inboxNavigationRouterQualifier: StringQualifier = StringQualifier(INBOX_NAVIGATION_ROUTER)

const val TENANT_LOGIN_NAVIGATION_ROUTER: String = "LordaRelNavigationRouter"
val lordaRelNavigationRouterQualifier: StringQualifier = StringQualifier(TENANT_LOGIN_NAVIGATION_ROUTER)

/**
 * Shares the LordaRel prefix with the router key above but is a separate string, so the two
 * resolve different definitions.
 */
const val TENANT_LOGIN_NAVIGATION_CONTEXT_HANDLER: String = "LordaRelNavigationContextHandler"
val lordaRelNavigationContextHandlerQualifier: StringQualifier = StringQualifier(TENANT_LOGIN_NAVIGATION_CONTEXT_HANDLER)

const val CONFIG_NAVIGATION_ROUTER: String = "ConfigNavigationRouter"
val configNavigationRouterQualifier: StringQualifier = StringQualifier(CONFIG_NAVIGATION_ROUTER)

/**
 * Starts with a lowercase letter, as the web view key does. String equality is case-sensitive, so
 * a key spelled with different casing would not match.
 */
const val FULFILLMENT_SELECTOR_NAVIGATION_ROUTER: String = "prireTixNavigationRouterQualifier"
val prireTixNavigationRouterQualifier: StringQualifier = StringQualifier(FULFILLMENT_SELECTOR_NAVIGATION_ROUTER)

const val WEB_VIEW_NAVIGATION_ROUTER: String = "webViewNavigationRouterQualifier"
val webViewNavigationRouterQualifier: StringQualifier = StringQualifier(WEB_VIEW_NAVIGATION_ROUTER)

const val SHOPPER_ACCOUNT_AUTHORIZED_REQUESTER: String = "ShopperAccountAuthorizedRequester"
val shopperAccountAuthorizedRequesterQualifier: StringQualifier = StringQualifier(SHOPPER_ACCOUNT_AUTHORIZED_REQUESTER)

const val USER_CONTEXT_REQUESTER: String = "UserContextRequester"
val userContextRequesterQualifier: StringQualifier = StringQualifier(USER_CONTEXT_REQUESTER)

/**
 * Keys must stay unique across the file, since two definitions of one type under the same string
 * would collide in the container.
 */
const val CART_CHECKOUT: String = "CartCheckoutQualifier"
val cartCheckoutQualifier: StringQualifier = StringQualifier(CART_CHECKOUT)
/**
 * These two qualifiers have no const companion, so their key text exists only inline here. Code
 * needing these keys has to reference the vals.
 */
val defaultAdsRemoteDataSourceQualifier: StringQualifier = StringQualifier("DefaultAdsRemoteDataSource")
val defaultAdsPlacementRemoteDataSourceQualifier: StringQualifier = StringQualifier("DefaultAdsPlacementRemoteDataSource")
