/*
 * Holds this app's palette as a table from each semantic color key to a hex string, built once
 * when the class loads, along with an empty fallback table. Shared UI code can look up a color by
 * its role, such as the primary accent or the tab bar surface, and get this brand's value. Both
 * tables are read-only Kotlin maps, and a key that colorHexes does not list has no entry there.
 */
package com.caltano.salfs.overrides;

import com.caltano.platform.resources.color.SemanticColor;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class Colors {
    /**
     * The field is typed as Object, so a caller must cast it to a map from SemanticColor to
     * String. Each value is a lowercase #rrggbb string with six hex digits and no alpha digits.
     */
    public static final Object colorHexes;
    /**
     * This is a raw Map that holds no entries, so every get on it returns null whatever key is
     * passed.
     */
    public static final Map fallbackColors;

    static {
        // Entries run in alphabetical key order, grouped by family, and one hex value can back
        // many roles. For example, #13377d serves AccentsClip, AccentsPrimary, FlagCouponNew,
        // FlagProductSale, KeyTileKeyTileIcon, TabBarTabBarActive and TopNavBarActionOnTopNavBar,
        // so changing that blue means editing all seven pairs. As a worked value, #13377d splits
        // into red 0x13 = 19, green 0x37 = 55 and blue 0x7d = 125. The On entries use #fefefe
        // while the surfaces and lightbox use #ffffff, so an exact-match search for white must
        // look for both strings. Keys prefixed with On sit beside their base key, for example
        // AccentsOnPrimary #fefefe and AccentsPrimary #13377d.
        colorHexes = MapsKt.mapOf(
                new Pair(SemanticColor.AccentsAccent, "#ee3124"),
                new Pair(SemanticColor.AccentsAccentSurface, "#feeceb"),
                new Pair(SemanticColor.AccentsClip, "#13377d"),
                new Pair(SemanticColor.AccentsClipSurface, "#f9e2df"),
                new Pair(SemanticColor.AccentsInactive, "#9e9e9e"),
                new Pair(SemanticColor.AccentsInactiveSurface, "#ebebeb"),
                new Pair(SemanticColor.AccentsNeutral, "#383a4c"),
                new Pair(SemanticColor.AccentsNeutralSurface, "#e7e7e9"),
                new Pair(SemanticColor.AccentsOnAccent, "#fefefe"),
                new Pair(SemanticColor.AccentsOnAccentSurface, "#bb0c00"),
                new Pair(SemanticColor.AccentsOnClip, "#fefefe"),
                new Pair(SemanticColor.AccentsOnClipSurface, "#6c0000"),
                new Pair(SemanticColor.AccentsOnNeutral, "#fefefe"),
                new Pair(SemanticColor.AccentsOnNeutralSurface, "#232536"),
                new Pair(SemanticColor.AccentsOnPrimary, "#fefefe"),
                new Pair(SemanticColor.AccentsOnPrimarySurface, "#002364"),
                new Pair(SemanticColor.AccentsPrimary, "#13377d"),
                new Pair(SemanticColor.AccentsPrimarySurface, "#eff2f9"),
                new Pair(SemanticColor.AdditionalFail, "#dd0e00"),
                new Pair(SemanticColor.AdditionalFailSurface, "#fbebea"),
                new Pair(SemanticColor.AdditionalOnFail, "#fefefe"),
                new Pair(SemanticColor.AdditionalOnFailSurface, "#8d0800"),
                new Pair(SemanticColor.AdditionalOnSuccess, "#fefefe"),
                new Pair(SemanticColor.AdditionalOnSuccessSurface, "#489000"),
                new Pair(SemanticColor.AdditionalSuccess, "#72b431"),
                new Pair(SemanticColor.AdditionalSuccessSurface, "#eaf7dd"),
                new Pair(SemanticColor.FlagCouponExpires, "#870015"),
                new Pair(SemanticColor.FlagCouponFeatured, "#da4433"),
                new Pair(SemanticColor.FlagCouponNew, "#13377d"),
                new Pair(SemanticColor.FlagOnCouponExpires, "#fefefe"),
                new Pair(SemanticColor.FlagOnCouponFeatured, "#fefefe"),
                new Pair(SemanticColor.FlagOnCouponNew, "#fefefe"),
                new Pair(SemanticColor.FlagOnProductAttribute, "#fefefe"),
                new Pair(SemanticColor.FlagOnProductCurrency, "#002364"),
                new Pair(SemanticColor.FlagOnProductLoyalty, "#fefefe"),
                new Pair(SemanticColor.FlagOnProductSale, "#fefefe"),
                new Pair(SemanticColor.FlagProductAttribute, "#383a4c"),
                new Pair(SemanticColor.FlagProductCurrency, "#e3e7f0"),
                new Pair(SemanticColor.FlagProductLoyalty, "#da4433"),
                new Pair(SemanticColor.FlagProductSale, "#13377d"),
                new Pair(SemanticColor.KeyTileKeyTileIcon, "#13377d"),
                new Pair(SemanticColor.KeyTileKeyTileSurface, "#fafafa"),
                new Pair(SemanticColor.KeyTileKeyTileTitle, "#222222"),
                new Pair(SemanticColor.LayoutLightbox, "#ffffff"),
                new Pair(SemanticColor.LayoutOnSurface, "#222222"),
                new Pair(SemanticColor.LayoutOnSurfaceSecondary, "#727272"),
                new Pair(SemanticColor.LayoutStrokes, "#dadada"),
                new Pair(SemanticColor.LayoutSurfaceHigh, "#ffffff"),
                new Pair(SemanticColor.LayoutSurfaceLow, "#ffffff"),
                new Pair(SemanticColor.LayoutSurfaceMid, "#f4f5f6"),
                new Pair(SemanticColor.PricesCouponValue, "#da4433"),
                new Pair(SemanticColor.PricesDiscountValue, "#da4433"),
                new Pair(SemanticColor.PricesHighlightSurface, "#f9dd52"),
                new Pair(SemanticColor.PricesOnHighlightSurface, "#222222"),
                new Pair(SemanticColor.RewardsCardRewardsCardProgressBarFill, "#da4433"),
                new Pair(SemanticColor.RewardsCardRewardsCardStackedHigh, "#f9e2df"),
                new Pair(SemanticColor.RewardsCardRewardsCardStackedLow, "#e3e7f0"),
                new Pair(SemanticColor.TabBarTabBarActive, "#13377d"),
                new Pair(SemanticColor.TabBarTabBarInactive, "#9e9e9e"),
                new Pair(SemanticColor.TabBarTabBarSurface, "#ffffff"),
                new Pair(SemanticColor.TheVoid, "#000000"),
                new Pair(SemanticColor.TopNavBarActionOnTopNavBar, "#13377d"),
                new Pair(SemanticColor.TopNavBarOnTopNavBar, "#222222"),
                new Pair(SemanticColor.TopNavBarTopNavBarSurface, "#ffffff"));

        // emptyMap returns a shared read-only empty map, so this table cannot gain entries at run
        // time.
        fallbackColors = MapsKt.emptyMap();
    }
}
