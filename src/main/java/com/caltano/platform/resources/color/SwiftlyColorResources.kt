/*
 * Keeps a registry that maps semantic colours to colour values. create() builds a fresh instance
 * and fills its colorMap by passing every hex string in the private defaults table through
 * ARGB.convert. The companion's instance is one such registry, built on first read. Callers read
 * or overwrite entries in colorMap directly, so a change made through instance is seen by every
 * later reader of instance, while registries from other create() calls keep their own maps.
 */
package com.caltano.platform.resources.color

/**
 * Holds the registered colours of the app, keyed by [SemanticColor]. [create] fills it with the
 * default palette; an app may replace entries in [colorMap].
 */
class SwiftlyColorResources private constructor() {
    /**
     * Wraps one converted colour; rgba holds whatever ARGB.convert returned for the hex string,
     * and because the type is nullable, readers have to handle a null.
     */
    class SwiftlyColor(val rgba: RGBA?)

    /**
     * Being a LinkedHashMap, it iterates in insertion order: the defaults come in the order the
     * table lists them, a replaced key keeps its place, and a newly added key goes last.
     */
    val colorMap: MutableMap<SemanticColor, SwiftlyColor> = LinkedHashMap()

    /**
     * instance uses LazyThreadSafetyMode.NONE, so its first read runs create() without any
     * locking. defaults is declared after instance and create, but it is only read when create()
     * runs, and by then the companion has finished initializing.
     */
    companion object {
        /** The default instance, created on first use. */
        val instance: SwiftlyColorResources by lazy(LazyThreadSafetyMode.NONE) { create() }

        /** A new instance holding the default palette. */
        @JvmStatic
        fun create(): SwiftlyColorResources = SwiftlyColorResources().apply {
            // Each pair in defaults becomes one entry. For example, SystemBlue with "#007AFF" is
            // six digits (RRGGBB), and SystemDim65 with "#A6000000" is eight digits (AARRGGBB). A
            // key listed twice in mapOf would keep only its last value.
            defaults.forEach { (color, hex) -> colorMap[color] = SwiftlyColor(ARGB.convert(hex)) }
        }

        // RRGGBB or AARRGGBB
        private val defaults: Map<SemanticColor, String> = mapOf(
            SemanticColor.SystemDim65 to "#A6000000",
            SemanticColor.SystemDim35 to "#59000000",
            SemanticColor.SystemBlue to "#007AFF",
            SemanticColor.SystemRed to "#FF3B30",
            SemanticColor.SystemBlack to "#000000",
            SemanticColor.SystemGrayDark to "#8E8E93",
            SemanticColor.SystemGrayLight to "#D1D1D6",
            SemanticColor.AccentsPrimary to "#0B5FA5",
            SemanticColor.AccentsOnPrimary to "#FFFFFF",
            SemanticColor.AccentsPrimarySurface to "#E3EEF8",
            SemanticColor.AccentsOnPrimarySurface to "#0B5FA5",
            SemanticColor.AccentsAccent to "#D62828",
            SemanticColor.AccentsOnAccent to "#FFFFFF",
            SemanticColor.AccentsAccentSurface to "#FBE5E5",
            SemanticColor.AccentsOnAccentSurface to "#D62828",
            SemanticColor.AccentsNeutral to "#3C3C43",
            SemanticColor.AccentsOnNeutral to "#FFFFFF",
            SemanticColor.AccentsNeutralSurface to "#F2F2F7",
            SemanticColor.AccentsOnNeutralSurface to "#3C3C43",
            SemanticColor.AccentsInactiveSurface to "#E5E5EA",
            SemanticColor.AccentsInactive to "#8E8E93",
            SemanticColor.AccentsClip to "#1B7F3B",
            SemanticColor.AccentsOnClip to "#FFFFFF",
            SemanticColor.AccentsClipSurface to "#E3F4E8",
            SemanticColor.AccentsOnClipSurface to "#1B7F3B",
            SemanticColor.LayoutSurfaceLow to "#F2F2F2",
            SemanticColor.LayoutSurfaceMid to "#F8F8F8",
            SemanticColor.LayoutSurfaceHigh to "#FFFFFF",
            SemanticColor.LayoutOnSurface to "#1C1C1E",
            SemanticColor.LayoutOnSurfaceSecondary to "#6C6C70",
            SemanticColor.LayoutStrokes to "#D8D8DC",
            SemanticColor.LayoutLightbox to "#99000000",
            SemanticColor.AdditionalSuccess to "#1B7F3B",
            SemanticColor.AdditionalOnSuccess to "#FFFFFF",
            SemanticColor.AdditionalSuccessSurface to "#E3F4E8",
            SemanticColor.AdditionalOnSuccessSurface to "#1B7F3B",
            SemanticColor.AdditionalFail to "#C62828",
            SemanticColor.AdditionalOnFail to "#FFFFFF",
            SemanticColor.AdditionalFailSurface to "#FDECEA",
            SemanticColor.AdditionalOnFailSurface to "#C62828",
            SemanticColor.KeyTileKeyTileSurface to "#FFFFFF",
            SemanticColor.KeyTileKeyTileIcon to "#0B5FA5",
            SemanticColor.KeyTileKeyTileTitle to "#1C1C1E",
            SemanticColor.PricesCouponValue to "#C62828",
            SemanticColor.PricesDiscountValue to "#C62828",
            SemanticColor.PricesHighlightSurface to "#FFE45C",
            SemanticColor.PricesOnHighlightSurface to "#1C1C1E",
            SemanticColor.RewardsCardRewardsCardStackedLow to "#D0DCEB",
            SemanticColor.RewardsCardRewardsCardStackedHigh to "#E8EEF6",
            SemanticColor.RewardsCardRewardsCardProgressBarFill to "#0B5FA5",
            SemanticColor.TabBarTabBarSurface to "#FFFFFF",
            SemanticColor.TabBarTabBarActive to "#0B5FA5",
            SemanticColor.TabBarTabBarInactive to "#8E8E93",
            SemanticColor.TopNavBarTopNavBarSurface to "#FFFFFF",
            SemanticColor.TopNavBarOnTopNavBar to "#1C1C1E",
            SemanticColor.TopNavBarActionOnTopNavBar to "#0B5FA5",
            SemanticColor.FlagProductSale to "#C62828",
            SemanticColor.FlagOnProductSale to "#FFFFFF",
            SemanticColor.FlagProductLoyalty to "#0B5FA5",
            SemanticColor.FlagOnProductLoyalty to "#FFFFFF",
            SemanticColor.FlagProductCurrency to "#1B7F3B",
            SemanticColor.FlagOnProductCurrency to "#FFFFFF",
            SemanticColor.FlagProductAttribute to "#F2F2F7",
            SemanticColor.FlagOnProductAttribute to "#1C1C1E",
            SemanticColor.FlagCouponExpires to "#FFE45C",
            SemanticColor.FlagOnCouponExpires to "#1C1C1E",
            SemanticColor.FlagCouponNew to "#0B5FA5",
            SemanticColor.FlagOnCouponNew to "#FFFFFF",
            SemanticColor.FlagCouponFeatured to "#6A1B9A",
            SemanticColor.FlagOnCouponFeatured to "#FFFFFF",
            SemanticColor.TextInputTextColor to "#1C1C1E",
            SemanticColor.TextInputFocused to "#0B5FA5",
            SemanticColor.TextInputError to "#C62828",
            SemanticColor.DisabledSupportingTextColor to "#8E8E93",
            SemanticColor.DisabledLeadingIconColor to "#AEAEB2",
            SemanticColor.DisabledPlaceholderColor to "#AEAEB2",
            SemanticColor.RowToggleOnColor to "#1B7F3B",
            SemanticColor.TheVoid to "#000000",
            SemanticColor.Clear to "#00000000",
        )
    }
}
