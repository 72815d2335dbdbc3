/*
 * Resolves a SemanticIcon to a Compose Painter in two steps. It first asks the shared
 * SwiftlyImageResources.instance icon map for an override, and it falls back to the fixed drawable
 * table in resID only when that lookup yields no SwiftlyAndroidIcon. The plain painter function
 * only forwards to the extension. It carries the JVM name painterOf because on the JVM an
 * extension's receiver becomes its first parameter, which would give both functions the same
 * signature. Both entry points are composable because painterResource is.
 */
package com.caltano.platform.componentlibrary.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SwiftlyImageResources

/**
 * A missing map entry and an entry of another type are treated alike: the as? cast yields null and
 * the elvis runs resID. The elvis right side is evaluated only on that null path, so resID is
 * consulted only as a fallback. A registered SwiftlyAndroidIcon therefore overrides the table even
 * for icons listed in it.
 */
@Composable
fun SemanticIcon.painter(): Painter =
  (SwiftlyImageResources.instance.iconMap[this] as? SwiftlyAndroidIcon)?.let { painterResource(it.resId) }
    ?: painterResource(resID())

/**
 * Returns a drawable resource id. As a when expression with no else, it must name every
 * SemanticIcon case, so a new case fails to build until it gets a branch here. Several cases share
 * one drawable and are listed together before a single arrow.
 */
internal fun SemanticIcon.resID() = when (this) {
  // Example: both Account and TabAccount resolve to ui_account, so replacing this drawable changes
  // both icons.
  SemanticIcon.Account,
  SemanticIcon.TabAccount,
  -> R.drawable.ui_account
  SemanticIcon.Add -> R.drawable.ui_add
  SemanticIcon.Added -> R.drawable.ui_added
  SemanticIcon.AddToCart -> R.drawable.ui_add_to_cart
  SemanticIcon.Aisle -> R.drawable.ui_aisle
  SemanticIcon.Amenities -> R.drawable.ui_amenities
  SemanticIcon.ArrowBack -> R.drawable.ui_arrow_back
  SemanticIcon.ArrowDropDown -> R.drawable.ui_arrow_drop_down
  SemanticIcon.ArrowDropUp -> R.drawable.ui_arrow_drop_up
  SemanticIcon.ArrowLeft -> R.drawable.ui_arrow_left
  SemanticIcon.ArrowNext -> R.drawable.ui_arrow_next
  // OpenInSystemBrowser draws the same arrow as ArrowOut.
  SemanticIcon.ArrowOut,
  SemanticIcon.OpenInSystemBrowser,
  -> R.drawable.ui_arrow_out
  SemanticIcon.ArrowPrevious -> R.drawable.ui_arrow_previous
  SemanticIcon.ArrowRight -> R.drawable.ui_arrow_right
  SemanticIcon.Basket -> R.drawable.ui_basket
  SemanticIcon.Camera -> R.drawable.ui_camera
  SemanticIcon.Cancel -> R.drawable.ui_cancel
  SemanticIcon.CashBack -> R.drawable.ui_cashback
  SemanticIcon.Check -> R.drawable.ui_check
  SemanticIcon.CheckBoxFilled -> R.drawable.ui_checkbox_filled
  SemanticIcon.CheckBoxOutline -> R.drawable.ui_checkbox_outline
  SemanticIcon.Clip -> R.drawable.ui_clip
  SemanticIcon.Close -> R.drawable.ui_close
  SemanticIcon.Copy -> R.drawable.ui_copy
  SemanticIcon.CouponExpires -> R.drawable.ui_coupon_expires
  SemanticIcon.CouponFeatured -> R.drawable.ui_coupon_featured
  SemanticIcon.CouponNew -> R.drawable.ui_coupon_new
  // Three cases share ui_coupons. Giving one of them a different look means moving it to its own
  // branch.
  SemanticIcon.Coupons,
  SemanticIcon.KeyCoupons,
  SemanticIcon.RedeemedRewards,
  -> R.drawable.ui_coupons
  SemanticIcon.Delete -> R.drawable.ui_delete
  SemanticIcon.Delivery -> R.drawable.ui_delivery
  SemanticIcon.Directions -> R.drawable.ui_directions
  SemanticIcon.Error -> R.drawable.ui_error
  SemanticIcon.Filter -> R.drawable.ui_filter
  SemanticIcon.FlashOff -> R.drawable.ui_flash_off
  SemanticIcon.FlashOn -> R.drawable.ui_flash_on
  SemanticIcon.Help -> R.drawable.ui_help
  // History and all five WalletBottomExternalUrl cases draw ui_history. A distinct look for one
  // wallet link needs either a map override in SwiftlyImageResources or a separate branch here.
  SemanticIcon.History,
  SemanticIcon.WalletBottomExternalUrl1,
  SemanticIcon.WalletBottomExternalUrl2,
  SemanticIcon.WalletBottomExternalUrl3,
  SemanticIcon.WalletBottomExternalUrl4,
  SemanticIcon.WalletBottomExternalUrl5,
  -> R.drawable.ui_history
  SemanticIcon.Inbox -> R.drawable.ui_inbox
  SemanticIcon.InboxNotification -> R.drawable.ui_inbox_notification
  SemanticIcon.Info -> R.drawable.ui_info
  SemanticIcon.InStore -> R.drawable.ui_in_store
  // KeyList reuses the flyer drawable rather than ui_tab_list, which TabList uses.
  SemanticIcon.KeyFlyer,
  SemanticIcon.KeyList,
  -> R.drawable.ui_key_flyer
  SemanticIcon.KeyProducts -> R.drawable.ui_key_products
  // KeyShop takes the tab shop drawable, not ui_shop, which Shop uses.
  SemanticIcon.KeyShop,
  SemanticIcon.TabShop,
  -> R.drawable.ui_tab_shop
  SemanticIcon.Location -> R.drawable.ui_location
  SemanticIcon.Lock -> R.drawable.ui_lock
  SemanticIcon.MapStore -> R.drawable.ui_map_store
  SemanticIcon.Minus -> R.drawable.ui_minus
  SemanticIcon.More -> R.drawable.ui_more
  SemanticIcon.MyLocation -> R.drawable.ui_my_location
  SemanticIcon.MyStore -> R.drawable.ui_my_store
  SemanticIcon.NoResults -> R.drawable.ui_no_results
  SemanticIcon.NoWifi -> R.drawable.ui_no_wifi
  SemanticIcon.PaymentMethods -> R.drawable.ui_payment_methods
  SemanticIcon.Pencil -> R.drawable.ui_pencil
  SemanticIcon.Pending -> R.drawable.ui_pending
  SemanticIcon.Phone -> R.drawable.ui_phone
  SemanticIcon.Pickup -> R.drawable.ui_pickup
  SemanticIcon.Plus -> R.drawable.ui_plus
  SemanticIcon.PointHistBalance -> R.drawable.ui_ph_balance
  SemanticIcon.PointHistCashed -> R.drawable.ui_ph_cashed
  SemanticIcon.PointHistChallenge -> R.drawable.ui_ph_challenge
  SemanticIcon.PointHistExpired -> R.drawable.ui_ph_expired
  SemanticIcon.PointHistGeneric -> R.drawable.ui_ph_generic
  SemanticIcon.PointHistPurchase -> R.drawable.ui_ph_purchase
  SemanticIcon.PointHistReward -> R.drawable.ui_ph_reward
  SemanticIcon.ProductAttribute -> R.drawable.ui_product_attribute
  SemanticIcon.ProductCurrency -> R.drawable.ui_product_currency
  SemanticIcon.ProductLoyalty -> R.drawable.ui_product_loyalty
  SemanticIcon.ProductSale -> R.drawable.ui_product_sale
  SemanticIcon.RadioChecked -> R.drawable.ui_radio_chekced
  SemanticIcon.RadioUnchecked -> R.drawable.ui_radio_unchecked
  SemanticIcon.Receipt -> R.drawable.ui_receipt
  SemanticIcon.RedeemedCoupons -> R.drawable.ui_redeemed_coupons
  SemanticIcon.Refresh -> R.drawable.ui_refresh
  SemanticIcon.Refine -> R.drawable.ui_refine
  SemanticIcon.Rewards -> R.drawable.ui_rewards
  SemanticIcon.Scan -> R.drawable.ui_scan
  SemanticIcon.Search -> R.drawable.ui_search
  SemanticIcon.Share -> R.drawable.ui_share
  SemanticIcon.Shop -> R.drawable.ui_shop
  SemanticIcon.ShoppingBag -> R.drawable.ui_shopping_bag
  SemanticIcon.Sun -> R.drawable.ui_sun
  SemanticIcon.TabCircular -> R.drawable.ui_tab_circular
  SemanticIcon.TabHome -> R.drawable.ui_tab_home
  SemanticIcon.TabList -> R.drawable.ui_tab_list
  SemanticIcon.TabPharmacy -> R.drawable.ui_tab_pharmacy
  SemanticIcon.TabRewards -> R.drawable.ui_tab_rewards
  SemanticIcon.TabScan -> R.drawable.ui_tab_scan
  SemanticIcon.Trophy -> R.drawable.ui_trophy
  SemanticIcon.TrophyFilled -> R.drawable.ui_trophy_filled
  SemanticIcon.ViewFinder -> R.drawable.ui_view_finder
  SemanticIcon.Visibility -> R.drawable.ui_visibility
  SemanticIcon.VisibilityOff -> R.drawable.ui_visibility_off
  SemanticIcon.Warning -> R.drawable.ui_warning
  SemanticIcon.Wallet -> R.drawable.ui_wallet
  SemanticIcon.WrongDate -> R.drawable.ui_wrong_date
  SemanticIcon.WrongLocation -> R.drawable.ui_wrong_location
  SemanticIcon.Xmark -> R.drawable.ui_xmark
  SemanticIcon.ZoomOut -> R.drawable.ui_zoom_out
}

/** The painter of [icon], as [SemanticIcon.painter]. */
@Composable
@JvmName("painterOf")
fun painter(icon: SemanticIcon): Painter = icon.painter()
