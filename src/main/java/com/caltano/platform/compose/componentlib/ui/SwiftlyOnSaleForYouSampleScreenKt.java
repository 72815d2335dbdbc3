/*
 * Builds one fixed sample product card when the class is initialized, and renders the
 * Component.SwiftlyOnSaleForYou sample screen through the shared SampleScreen using content from
 * its composable-singletons holder. Calling the static screen function initializes the class, so
 * the card exists before the first render. The screen function runs its body when i is nonzero or
 * skipping is off, otherwise skips to the group end, then registers an OnSaleForYouScreenContent
 * holding i if the runtime returns a scope.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.UUID;

import com.caltano.platform.compose.componentlib.Component;
import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent;
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight;
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon;
import com.caltano.platform.ui.componentCore.SwiftlyButtonOrStepperViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth;
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration;
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;

import app.componentlibrary.demo.NoOpStringCallbackI;
import app.componentlibrary.demo.OnSaleForYouScreenContent;

public abstract class SwiftlyOnSaleForYouSampleScreenKt {
    // Sample loaded product card shown on the on-sale-for-you sample screen.
    public static final SwiftlyVProductCardViewState.Loaded sampleProductCard;

    static {
        // The card image is a Remote source of type ImageEngine created with the float 1.0F.
        SwiftlyImageSource.Remote image = new SwiftlyImageSource.Remote("", SwiftlyImageSource.ImageType.ImageEngine, 1.0F);
        SwiftlyFlagStyle flagStyle = SwiftlyFlagStyle.ProductSale;
        SwiftlyFlagRadiusConfiguration flagRadius = SwiftlyFlagRadiusConfiguration.ProductCard;
        // The "Sale" flag uses the ProductSale style and the ProductCard radius configuration.
        SwiftlyFlagViewState saleFlag = new SwiftlyFlagViewState("", "Sale", null, flagStyle, flagRadius);
        // The price template is the RegPrice variant, holding the raw text $2.50.
        SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice regPrice = new SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice(new SemanticText.Raw("$2.50"));
        SemanticIcon addSemanticIcon = SemanticIcon.Add;
        SwiftlyIconOrientation leading = SwiftlyIconOrientation.Leading;
        SwiftlyButtonIcon addButtonIcon = new SwiftlyButtonIcon(addSemanticIcon, leading);
        SwiftlyButtonContent.Icon addContent = new SwiftlyButtonContent.Icon(addButtonIcon);
        // activeState, leading and hugWidth are shared by both buttons; the two differ only in
        // icon, style and height.
        SwiftlyButtonState activeState = SwiftlyButtonState.Active;
        SwiftlyButtonStyle tertiaryStyle = SwiftlyButtonStyle.Tertiary;
        SwiftlyButtonWidth hugWidth = SwiftlyButtonWidth.Hug;
        SwiftlyButtonHeight shortHeight = SwiftlyButtonHeight.Short;
        // Short tertiary button whose content is the Icon variant showing the Add icon.
        SwiftlyButtonViewState addButton = new SwiftlyButtonViewState("", addContent, tertiaryStyle, activeState, shortHeight, hugWidth, true, null);
        SemanticIcon cartSemanticIcon = SemanticIcon.AddToCart;
        SwiftlyButtonIcon cartButtonIcon = new SwiftlyButtonIcon(cartSemanticIcon, leading);
        SwiftlyButtonContent.Icon cartContent = new SwiftlyButtonContent.Icon(cartButtonIcon);
        SwiftlyButtonStyle primaryStyle = SwiftlyButtonStyle.Primary;
        SwiftlyButtonHeight tallHeight = SwiftlyButtonHeight.Tall;
        SwiftlyButtonViewState cartButtonState = new SwiftlyButtonViewState("", cartContent, primaryStyle, activeState, tallHeight, hugWidth, true, null);
        // The tall primary AddToCart button is wrapped as the Button variant of
        // SwiftlyButtonOrStepperViewState with a random UUID string, so its id differs each time
        // the class is initialized in a new process.
        SwiftlyButtonOrStepperViewState.Button cartButton = new SwiftlyButtonOrStepperViewState.Button(UUID.randomUUID().toString(), cartButtonState);
        NoOpStringCallbackI callback = new NoOpStringCallbackI();
        // Assembles the card with id "1", the flag, both buttons, the price and the raw title
        // "Brand - Name"; since this runs in a static initializer, every reader of
        // sampleProductCard shares this single instance.
        sampleProductCard = new SwiftlyVProductCardViewState.Loaded("1", image, saleFlag, addButton, cartButton, regPrice, new SemanticText.Raw("Brand - Name"), true, true, null, callback);
    }

    public static final void SwiftlyOnSaleForYouSampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-544295348);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyOnSaleForYou, null, null, null, 0L, ComposableSingletonsSwiftlyOnSaleForYouSampleScreenKt.INSTANCE.getScreenContent(), startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OnSaleForYouScreenContent(i));
        }
    }
}
