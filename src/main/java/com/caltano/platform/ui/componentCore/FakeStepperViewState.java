package com.caltano.platform.ui.componentCore;

import app.cart.di.CartKoinModuleFunction;

import app.cashback.lambdas.NavArgumentConfigurer;

import app.queries.ModelStateLambda;
import app.queries.ProductActionTableEmitter;

import app.lambdas2.SignInWithPhoneStateReset;
import app.lambdas2.SignInWithPhoneStateFlagCopier;
import app.lambdas2.ContentNegotiationJsonConfigurer;
import app.lambdas2.MutableConfigurationStateCopier;
import app.lambdas2.JsonBuilderConfigurer;
import app.lambdas2.SignInPhoneStateReducer;

import com.caltano.platform.resources.SemanticText;

/**
 * Stepper fixtures. They vary by the style argument and the seventh argument (Shadow/No Shadow in
 * the name). Every fixture uses SwiftlyStepperHeight.Short.
 */
public abstract class FakeStepperViewState {

    /**
     * Fixtures with SwiftlyStepperStyle.Primary pass 152 as the eleventh argument. Fixtures with a
     * null style pass 184.
     */
    public static final SwiftlyStepperViewState noShadowPrimary = new SwiftlyStepperViewState(
            "No Shadow Primary",
            SwiftlyStepperHeight.Short,
            new SemanticText.Raw("1"),
            null,
            null,
            SwiftlyStepperStyle.Primary,
            false,
            null,
            new CartKoinModuleFunction(2),
            new SignInPhoneStateReducer(0),
            152,
            null
    );

    public static final SwiftlyStepperViewState shadowPrimary = new SwiftlyStepperViewState(
            "Shadow Primary",
            SwiftlyStepperHeight.Short,
            new SemanticText.Raw("1"),
            null,
            null,
            SwiftlyStepperStyle.Primary,
            true,
            null,
            new SignInWithPhoneStateReset(0),
            new ModelStateLambda(1),
            152,
            null
    );

    /**
     * Named Secondary, but passes null for the style. The eleventh argument switches from 152 to
     * 184 along with it.
     */
    public static final SwiftlyStepperViewState noShadowSecondary = new SwiftlyStepperViewState(
            "No Shadow Secondary",
            SwiftlyStepperHeight.Short,
            new SemanticText.Raw("1"),
            null,
            null,
            null,
            false,
            null,
            new SignInWithPhoneStateFlagCopier(0),
            new ContentNegotiationJsonConfigurer(0),
            184,
            null
    );

    public static final SwiftlyStepperViewState shadowSecondary = new SwiftlyStepperViewState(
            "Shadow Secondary",
            SwiftlyStepperHeight.Short,
            new SemanticText.Raw("1"),
            null,
            null,
            null,
            true,
            null,
            new MutableConfigurationStateCopier(0),
            new JsonBuilderConfigurer(0),
            184,
            null
    );

    /**
     * Passes the value as a plain String and not SemanticText.Raw, which selects the other
     * constructor overload. The other arguments match noShadowPrimary.
     */
    public static final SwiftlyStepperViewState deprecated = new SwiftlyStepperViewState(
            "Primary Deprecated",
            SwiftlyStepperHeight.Short,
            "Deprecated",
            null,
            null,
            SwiftlyStepperStyle.Primary,
            false,
            null,
            new ProductActionTableEmitter(1),
            new NavArgumentConfigurer(1),
            152,
            null
    );
}
