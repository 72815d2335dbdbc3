/*
 * Holds sample view states for horizontal-list previews. The static initializer builds example
 * challenge, coupon, product and reward cards, then a featured card and a tile. Only the featured
 * card and the tile are stored, in public static final fields that are set once when the class
 * initializes. Every image source is remote with the ImageEngine type and a 1.0f argument.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist;

import app.di.modules3.CoreNetworkModule;
import app.di.modules3.AnalyticsAndErrorModule;

import app.queries.ActionNameListEmitter;

import app.lambdas2.MultiModeFunction1;
import app.lambdas2.TopBarIconFunction;

import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.swiftlyservice.federatedcontent.model.ImageHorizontalAlignment;
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation;
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every constructor in the static block runs when the class first initializes. If any one throws,
 * initialization fails with ExceptionInInitializerError and neither field can be read.
 */
public abstract class SwiftlyHorizontalListPreviewKt {

    /**
     * Sample featured card: a left-aligned remote image and an ArrowOut icon. Its click handler
     * ignores the id and returns Unit.
     */
    public static final SwiftlyFeaturedCardViewState featuredCardViewState;

    /**
     * Sample tile: id "tile", label "Tile", ExtraSmall size, and both trailing flags false.
     */
    public static final SwiftlyTileViewState tileViewState;

    static {
        // Sample card states; only the featured card and the tile are kept.
        new SwiftlyChallengeCardViewState.Content.Active("", "", "Brand", "Challenge Title Short", "Ends 10/24", (Function1) new CoreNetworkModule(2), new SwiftlyProgressBarViewState("", "10", "/$30", 0.33f, SwiftlyProgressBarSizeType.Thin, SwiftlyProgressBarTextPosition.TopTrailing), "Active", new SwiftlyDividerViewState("", SwiftlyDividerOrientation.Horizontal, SwiftlyDividerThickness.Thin, SwiftlyDividerStrokeStyle.Solid), new SwiftlyFlagViewState("", "Featured", null, SwiftlyFlagStyle.CouponFeatured, SwiftlyFlagRadiusConfiguration.IxmeTor), null);
        // Coupon sample in the TICKET style with a remote image. Two function objects are cast to
        // Function1 for its callbacks.
        new SwiftlyVCouponCardViewState.Content.Available("", SwiftlyVCouponCardStyle.TICKET, null, new SwiftlyImageSource.Remote("", SwiftlyImageSource.ImageType.ImageEngine, 1.0f), "Brand", "value", "description", "10/02", "Clip", (Function1) new ActionNameListEmitter(2), (Function1) new AnalyticsAndErrorModule(3), null);
        // This image source and the flag below feed only the product card on the next line.
        SwiftlyImageSource.Remote remote = new SwiftlyImageSource.Remote("", SwiftlyImageSource.ImageType.ImageEngine, 1.0f);
        // The sale flag uses the ProductSale style with ProductCard corner radii.
        SwiftlyFlagViewState swiftlyFlagViewState = new SwiftlyFlagViewState("", "Sale", null, SwiftlyFlagStyle.ProductSale, SwiftlyFlagRadiusConfiguration.ProductCard);
        // Product sample with id "1", a regular-price template of "$2.50", and both boolean
        // options set true.
        new SwiftlyVProductCardViewState.Loaded("1", remote, swiftlyFlagViewState, null, null, new SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice(new SemanticText.Raw("$2.50")), new SemanticText.Raw("Brand - Name"), true, true, null, (Function1) new TopBarIconFunction(2));
        // Reward sample whose image and second image field share one URL. Its click lambda ignores
        // the id and returns Unit.
        new SwiftlyRewardCardViewState.Content.Available("", "", new SwiftlyImageSource.Remote("https://picsum.photos/90", SwiftlyImageSource.ImageType.ImageEngine, 1.0f), "https://picsum.photos/90", "Brand", "Buy 1 Get 1 Free", id -> Unit.INSTANCE, "This is the product description it goes here, it's long", null, "Use 3,000 Points", (Function1) new MultiModeFunction1(1));
        // Assigned once here, so every reader sees the same instance.
        featuredCardViewState = new SwiftlyFeaturedCardViewState("", "title", "description", new SwiftlyImageSource.Remote("https://picsum.photos/90", SwiftlyImageSource.ImageType.ImageEngine, 1.0f), ImageHorizontalAlignment.Left, SemanticIcon.ArrowOut, id -> Unit.INSTANCE, false);
        // The ExtraSmall size with both flags false gives the smallest plain tile variant.
        tileViewState = new SwiftlyTileViewState("tile", "Tile", new SwiftlyImageSource.Remote("https://picsum.photos/90", SwiftlyImageSource.ImageType.ImageEngine, 1.0f), SwiftlyTileSize.ExtraSmall, false, false);
    }
}
