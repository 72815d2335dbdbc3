/*
 * Immutable arguments with value semantics: a selected fulfillment method, which may be null, and
 * three flags for the flyers, skip and ways-to-shop buttons. hashCode, equals and toString each
 * cover all four fields, so two instances built from the same values are interchangeable as map
 * keys or in state comparisons.
 */
package com.caltano.platform.feature.priretix.presentation;

import com.caltano.platform.framework.mvi.Arguments;
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod;

import app.support.StringBuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class PrireTixArguments implements Arguments {
    /**
     * May be null; hashCode maps null to 0, and equals compares the method by reference.
     */
    public final FulfillmentMethod selectedFulfillmentMethod;
    public final boolean showFlyersButton;
    public final boolean showSkipButton;
    public final boolean showWaysToShopButtons;

    public PrireTixArguments(
        final FulfillmentMethod selectedFulfillmentMethod,
        final boolean showFlyersButton,
        final boolean showSkipButton,
        final boolean showWaysToShopButtons
    ) {
        this.selectedFulfillmentMethod = selectedFulfillmentMethod;
        this.showFlyersButton = showFlyersButton;
        this.showSkipButton = showSkipButton;
        this.showWaysToShopButtons = showWaysToShopButtons;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // The hash starts from the method's hash, or 0 for null, then folds in each flag with
        // multiplier 31. For a null method with all flags true: 1231, then 31*1231+1231=39392,
        // then 31*39392+1231=1222383.
        int result = this.selectedFulfillmentMethod == null ? 0 : this.selectedFulfillmentMethod.hashCode();
        result = prime * result + (this.showFlyersButton ? 1231 : 1237);
        result = prime * result + (this.showSkipButton ? 1231 : 1237);
        result = prime * result + (this.showWaysToShopButtons ? 1231 : 1237);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Produces PrireTixArguments(selectedFulfillmentMethod=..., showFlyersButton=...,
        // showSkipButton=..., showWaysToShopButtons=...). A null method appends as "null", and the
        // last flag and ")" are passed to StringBuilderFinisher.
        return StringBuilderFinisher.finish(")",
            new StringBuilder("PrireTixArguments(selectedFulfillmentMethod=")
                .append(this.selectedFulfillmentMethod)
                .append(", showFlyersButton=")
                .append(this.showFlyersButton)
                .append(", showSkipButton=")
                .append(this.showSkipButton)
                .append(", showWaysToShopButtons="),
            this.showWaysToShopButtons);
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) { return true; }
        if (!(object instanceof PrireTixArguments)) { return false; }
        PrireTixArguments that = (PrireTixArguments) object;
        // Reference comparison also covers a null method on either side without calling a method
        // on it.
        if (this.selectedFulfillmentMethod != that.selectedFulfillmentMethod) { return false; }
        if (this.showFlyersButton != that.showFlyersButton) { return false; }
        if (this.showSkipButton != that.showSkipButton) { return false; }
        return this.showWaysToShopButtons == that.showWaysToShopButtons;
    }
}
