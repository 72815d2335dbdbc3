/*
 * Makes the design system's colors and localized strings available to Compose content and wraps
 * that content in a MaterialTheme. The SwiftlyTheme composable builds a default palette by
 * resolving each semantic color with getLightColor. It creates a string provider from the Android
 * context. It publishes both through composition locals before composing the caller's content. The
 * SwiftlyTheme object reads the palette back, so its reads only work inside that content;
 * elsewhere the locals' default factories throw.
 */
package com.caltano.platform.componentlibrary.compose

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor

/**
 * The default factory throws instead of returning a fallback palette, so reading this local with
 * no provider above fails during composition with this message. Being a static local, replacing
 * the provided value recomposes the whole provided subtree, not just its readers.
 */
val LocalComposeSwiftlyColor = staticCompositionLocalOf<ComposeSwiftlyColor> { error("No ComposeSwiftlyColor provided") }

/**
 * SwiftlyTheme does not provide this one; unless a provider further up does, it holds the design
 * system's shapes.
 */
val LocalSwiftlyContentDefaults = staticCompositionLocalOf { ComposeSwiftlyShape.instance }

/**
 * Like the color local, this one has no usable default. Reading it outside SwiftlyTheme's content
 * throws instead of returning a provider.
 */
val LocalSwiftlyStringProvider = staticCompositionLocalOf<SwiftlyStringProvider> { error("No SwiftlyStringProvider provided") }

/**
 * Call sites that pass their own color or context skip the matching default. The default
 * expressions run on each composition of this function where the argument is omitted.
 */
@Composable
fun SwiftlyTheme(
    // The dark theme is queried, but the light palette is used in both modes.
    color: ComposeSwiftlyColor = isSystemInDarkTheme().let {
        // The arguments are positional, so their order must match the parameter order of
        // ComposeSwiftlyColor.light. Inserting or dropping one entry shifts every later color onto
        // the wrong parameter. The compiler raises no error when neighboring parameters share a
        // type.
        ComposeSwiftlyColor.light(
            getLightColor(SemanticColor.SystemDim65),
            getLightColor(SemanticColor.SystemDim35),
            getLightColor(SemanticColor.SystemBlue),
            getLightColor(SemanticColor.SystemRed),
            getLightColor(SemanticColor.SystemBlack),
            getLightColor(SemanticColor.SystemGrayDark),
            getLightColor(SemanticColor.SystemGrayLight),
            getLightColor(SemanticColor.AccentsPrimary),
            getLightColor(SemanticColor.AccentsOnPrimary),
            getLightColor(SemanticColor.AccentsPrimarySurface),
            getLightColor(SemanticColor.AccentsOnPrimarySurface),
            getLightColor(SemanticColor.AccentsAccent),
            getLightColor(SemanticColor.AccentsOnAccent),
            getLightColor(SemanticColor.AccentsAccentSurface),
            getLightColor(SemanticColor.AccentsOnAccentSurface),
            getLightColor(SemanticColor.AccentsNeutral),
            getLightColor(SemanticColor.AccentsOnNeutral),
            getLightColor(SemanticColor.AccentsNeutralSurface),
            getLightColor(SemanticColor.AccentsOnNeutralSurface),
            getLightColor(SemanticColor.AccentsInactiveSurface),
            getLightColor(SemanticColor.AccentsInactive),
            getLightColor(SemanticColor.AccentsClip),
            getLightColor(SemanticColor.AccentsOnClip),
            getLightColor(SemanticColor.AccentsClipSurface),
            getLightColor(SemanticColor.AccentsOnClipSurface),
            getLightColor(SemanticColor.LayoutSurfaceLow),
            getLightColor(SemanticColor.LayoutSurfaceMid),
            getLightColor(SemanticColor.LayoutSurfaceHigh),
            getLightColor(SemanticColor.LayoutOnSurface),
            getLightColor(SemanticColor.LayoutOnSurfaceSecondary),
            getLightColor(SemanticColor.LayoutStrokes),
            getLightColor(SemanticColor.LayoutLightbox),
            getLightColor(SemanticColor.AdditionalSuccess),
            getLightColor(SemanticColor.AdditionalOnSuccess),
            getLightColor(SemanticColor.AdditionalSuccessSurface),
            getLightColor(SemanticColor.AdditionalOnSuccessSurface),
            getLightColor(SemanticColor.AdditionalFail),
            getLightColor(SemanticColor.AdditionalOnFail),
            getLightColor(SemanticColor.AdditionalFailSurface),
            getLightColor(SemanticColor.AdditionalOnFailSurface),
            getLightColor(SemanticColor.KeyTileKeyTileSurface),
            getLightColor(SemanticColor.KeyTileKeyTileIcon),
            getLightColor(SemanticColor.KeyTileKeyTileTitle),
            getLightColor(SemanticColor.PricesCouponValue),
            getLightColor(SemanticColor.PricesDiscountValue),
            getLightColor(SemanticColor.PricesHighlightSurface),
            getLightColor(SemanticColor.PricesOnHighlightSurface),
            getLightColor(SemanticColor.RewardsCardRewardsCardStackedLow),
            getLightColor(SemanticColor.RewardsCardRewardsCardStackedHigh),
            getLightColor(SemanticColor.RewardsCardRewardsCardProgressBarFill),
            getLightColor(SemanticColor.TabBarTabBarSurface),
            getLightColor(SemanticColor.TabBarTabBarActive),
            getLightColor(SemanticColor.TabBarTabBarInactive),
            getLightColor(SemanticColor.TopNavBarTopNavBarSurface),
            getLightColor(SemanticColor.TopNavBarOnTopNavBar),
            getLightColor(SemanticColor.TopNavBarActionOnTopNavBar),
            getLightColor(SemanticColor.FlagProductSale),
            getLightColor(SemanticColor.FlagOnProductSale),
            getLightColor(SemanticColor.FlagProductLoyalty),
            getLightColor(SemanticColor.FlagOnProductLoyalty),
            getLightColor(SemanticColor.FlagProductCurrency),
            getLightColor(SemanticColor.FlagOnProductCurrency),
            getLightColor(SemanticColor.FlagProductAttribute),
            getLightColor(SemanticColor.FlagOnProductAttribute),
            getLightColor(SemanticColor.FlagCouponExpires),
            getLightColor(SemanticColor.FlagOnCouponExpires),
            getLightColor(SemanticColor.FlagCouponNew),
            getLightColor(SemanticColor.FlagOnCouponNew),
            getLightColor(SemanticColor.FlagCouponFeatured),
            getLightColor(SemanticColor.FlagOnCouponFeatured),
            getLightColor(SemanticColor.TextInputTextColor),
            getLightColor(SemanticColor.TextInputFocused),
            getLightColor(SemanticColor.TextInputError),
            getLightColor(SemanticColor.DisabledSupportingTextColor),
            getLightColor(SemanticColor.DisabledLeadingIconColor),
            getLightColor(SemanticColor.DisabledPlaceholderColor),
            getLightColor((SemanticColor.RowToggleOnColor)),
            getLightColor(SemanticColor.TheVoid),
            getLightColor(SemanticColor.Clear),
        )
    },
    context: Context = LocalContext.current,
    content: @Composable () -> Unit,
) {
    // The provider is constructed anew every time this function body runs. It wraps the context
    // argument, which defaults to LocalContext.current from the enclosing composition.
    val androidSwiftlyStrings = AndroidSwiftlyStringProvider(context)

    // Both values are provided around MaterialTheme, so the content and any Material components
    // inside it can read SwiftlyTheme.colors and the string provider.
    CompositionLocalProvider(
        LocalComposeSwiftlyColor provides color,
        LocalSwiftlyStringProvider provides androidSwiftlyStrings,
    ) {
        // Only content is passed, so MaterialTheme keeps the library's default color scheme,
        // typography and shapes. Material components take none of the Swiftly colors
        // automatically. Code must read them through SwiftlyTheme.colors.
        MaterialTheme(
            content = content,
        )
    }
}

/** The theme's values, read in composition. */
object SwiftlyTheme {
    /**
     * The getter is composable because it reads the nearest provided LocalComposeSwiftlyColor.
     * Calling it in content not wrapped by the SwiftlyTheme composable reaches the throwing
     * default above.
     */
    val colors: ComposeSwiftlyColor
        @Composable get() = LocalComposeSwiftlyColor.current
}
