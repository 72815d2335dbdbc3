package com.caltano.platform.framework.config.tordatec

import kotlinx.serialization.Serializable

/**
 * The screens a routing link can open, with the link's path. `{name}` marks a path argument;
 * query arguments (such as `?q=` on SEARCH) are not part of the path. Links are matched in this
 * order, the first match winning, and several handlers pick routes by ordinal: keep the order.
 */
@Serializable
enum class ScreenRoute(val path: String) {
    HOME("home"),
    COUPONS("coupons"),
    CASHBACK_BALANCE("cashback"),
    CASHBACK_DETAIL_PAGE("cashback/{rebateId}"),
    CHALLENGE_DETAIL_PAGE("challenges/{challengeId}"),
    WALLET("wallet"),
    CLIPPED_COUPONS("wallet/clippedCoupons"),
    COUPON_CATEGORY("coupons/category/{categoryId}"),
    COUPON_DETAILS_FULL("coupons/details/{categoryId}"),
    COUPON_PRELOAD_REBATE_DETAILS("rebates/{rebateId}"),
    COUPON_DETAILS("coupons/{couponId}"),
    SCANNER("scan"),
    FLYER_TAP_COUPON("flyers/{storeId}/{flyerId}/{flyerPage}/{couponId}"),
    FLYER_DETAILS("flyers/{storeId}/{flyerId}"),
    SwiftlyFlyerList("flyer"),
    SwiftlyFlyer("flyer/{flyerId}/{storeId}"),
    SHOPPING_LIST("shoppingList"),
    InboxMessages("inbox"),
    BriveTecPage("brands/{brand}"),
    CATEGORY("products/category/{categoryId}"),
    PRODUCT_DETAIL("products/{productId}"),
    ChallengeDetails("challenge/{challengeId}"),
    MagicLink("auth/magicLink"),
    REDEEMED_COUPONS("wallet/redeemedCoupons"),
    SEARCH("search"),
    OrderList("orders"),
    WAYS_TO_SHOP("waysToShop"),
    STORE_DETAILS("stores/{storeId}"),
    REWARDS("rewards"),
    REWARD_DETAILS("rewards/{rewardId}"),
    ALL_REWARDS("wallet/rewards"),
    COMPONENT_LIBRARY("componentLibrary"),
    LOYALTY_CARD("wallet/card"),
    ABOUT_REWARDS("wallet/aboutRewards"),
    SETTINGS("settings"),
    AccountDetails("account"),
    NotificationsSettings("account/notifications"),
    ShopperAccountDetails("account/profile"),
    ;

    /** The path with its `{name}` placeholders. */
    val value: String
        get() = path
}

typealias Route = ScreenRoute

/** A link that opens [route]; [uri] is its full form, placeholders included. */
interface TordaTec {
    val route: ScreenRoute
    val uri: String
}
