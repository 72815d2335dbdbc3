package com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist;

import app.di.modules3.CoreNetworkModule;
import app.di.modules3.AnalyticsAndErrorModule;

import app.queries.ActionNameListEmitter;
import app.queries.OfferActionCursorMapper;

import app.lambdas2.MultiModeFunction1;
import app.lambdas2.TopBarIconFunction;

import com.caltano.platform.ui.componentCore.ImageHorizontalAlignment;
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness;
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState;
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState;
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration;
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTileSize;
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState;
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle;
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState;

public abstract class SwiftlyHorizontalListPreviewKt {

    /**
     * Shared sample state for previews, built once when the class loads.
     */
    public static final SwiftlyFeaturedCardViewState featuredCardViewState;

    public static final SwiftlyTileViewState tileViewState;

    static {
        // Sample card states; only the featured card and the tile are kept.
        new SwiftlyChallengeCardViewState.Content.Active("", "", "Brand", "Challenge Title Short", "Ends 10/24", new CoreNetworkModule(2), new SwiftlyProgressBarViewState(null, "10", "/$30", 0.33f, SwiftlyProgressBarSizeType.Thin, SwiftlyProgressBarTextPosition.TopTrailing, 1, null), "Active", new SwiftlyDividerViewState(null, null, SwiftlyDividerThickness.Thin, null, 11, null), new SwiftlyFlagViewState(null, "Featured", null, SwiftlyFlagStyle.CouponFeatured, SwiftlyFlagRadiusConfiguration.IxmeTor, 5, null), null, 1024, null);
        // The mask 2048 is bit 11, so only the twelfth argument (the trailing null) takes its
        // default.
        new SwiftlyVCouponCardViewState.Content.Available("", SwiftlyVCouponCardStyle.TICKET, null, new SwiftlyImageSource.Remote("", null, 0.0f, 6, null), "Brand", "value", "description", "10/02", "Clip", new ActionNameListEmitter(2), new AnalyticsAndErrorModule(3), null, 2048, null);
        // The mask 6 sets bits 1 and 2, so the second and third arguments use defaults.
        SwiftlyImageSource.Remote remote = new SwiftlyImageSource.Remote("", null, 0.0f, 6, null);
        // The mask 5 sets bits 0 and 2, so the first and third arguments use defaults.
        SwiftlyFlagViewState swiftlyFlagViewState = new SwiftlyFlagViewState(null, "Sale", null, SwiftlyFlagStyle.ProductSale, SwiftlyFlagRadiusConfiguration.ProductCard, 5, null);
        // The mask 512 is bit 9, so only the tenth argument (the null before the icon function)
        // takes its default.
        new SwiftlyVProductCardViewState.Loaded("1", remote, swiftlyFlagViewState, null, null, new SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice("$2.50"), "Brand - Name", true, true, null, new TopBarIconFunction(2), 512, null);
        // The mask 257 is 256 + 1, so the first and ninth arguments, both null, use defaults.
        new SwiftlyRewardCardViewState.Content.Available(null, "", new SwiftlyImageSource.Remote("https://picsum.photos/90", null, 0.0f, 6, null), "https://picsum.photos/90", "Brand", "Buy 1 Get 1 Free", new OfferActionCursorMapper(3), "This is the product description it goes here, it's long", null, "Use 3,000 Points", new MultiModeFunction1(1), 257, null);
        // The mask 225 is 1 + 32 + 64 + 128, so arguments 1, 6, 7 and 8 (the nulls and false) take
        // defaults.
        featuredCardViewState = new SwiftlyFeaturedCardViewState(null, "title", "description", new SwiftlyImageSource.Remote("https://picsum.photos/90", null, 0.0f, 6, null), ImageHorizontalAlignment.Left, null, null, false, 225, null);
        // All six arguments are given, so no defaults mask is passed.
        tileViewState = new SwiftlyTileViewState("tile", "Tile", new SwiftlyImageSource.Remote("https://picsum.photos/90", null, 0.0f, 6, null), SwiftlyTileSize.ExtraSmall, false, false);
    }
}
