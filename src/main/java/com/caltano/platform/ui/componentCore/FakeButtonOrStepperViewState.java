/*
 * Builds one sample button wrapper and one sample stepper wrapper once, at class initialization,
 * for previews. The button reuses a constant from FakeButtonViewState, so reading buttonViewState
 * also initializes that class first.
 */
package com.caltano.platform.ui.componentCore;

import app.lambdas2.HRewardSkeletonMixedSupplier;
import app.lambdas2.AppInstallIdModuleInstaller;
import app.lambdas2.StringNoOpLambda;

import com.caltano.platform.resources.images.SemanticIcon;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Useful fake instances to quickly render SwiftlyButtonOrStepper(). The instances are exemplary and primarily
 * intended for temporary preview usage during feature implementation.
 * */
public abstract class FakeButtonOrStepperViewState {
    public static final SwiftlyButtonOrStepperViewState.Button buttonViewState;
    public static final SwiftlyButtonOrStepperViewState.Stepper stepperViewState;

    static {
        new SwiftlyButtonOrStepperViewState.Button("Button",
                new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Tap Me"), SwiftlyButtonStyle.Primary,
                SwiftlyButtonState.Success, SwiftlyButtonHeight.Short, SwiftlyButtonWidth.Hug, false,
                (Function0) new HRewardSkeletonMixedSupplier(0)));
        // Wraps the shared add-to-cart state under its own label instead of building a new button
        // state.
        buttonViewState = new SwiftlyButtonOrStepperViewState.Button("Button Add to Cart",
                FakeButtonViewState.addToCartViewState);
        // The stepper uses the text "1 unit", the minus and plus icons, Secondary style, Fill
        // width and two one-argument callbacks cast to Function1.
        stepperViewState = new SwiftlyButtonOrStepperViewState.Stepper("Stepper",
                new SwiftlyStepperViewState("", SwiftlyStepperHeight.Short, "1 unit", SemanticIcon.Minus,
                SemanticIcon.Plus, SwiftlyStepperStyle.Secondary, false, SwiftlyButtonWidth.Fill,
                (Function1) new AppInstallIdModuleInstaller(0), (Function1) new StringNoOpLambda(0)));
    }
}
