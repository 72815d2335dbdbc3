/*
 * Provides five sample stepper states. They share Short height, Minus and Plus icons and Fill
 * width, and differ in style, the boolean after the style and the two callbacks. That boolean is
 * true exactly in the titles that say Shadow without No. Each callback is either a lambda that
 * ignores its input or an app callback instance cast to raw Function1.
 */
package com.caltano.platform.ui.componentCore;


import app.cashback.lambdas.NavArgumentConfigurer;

import app.queries.ProductActionTableEmitter;

import app.lambdas2.SignInWithPhoneStateReset;
import app.lambdas2.SignInWithPhoneStateFlagCopier;
import app.lambdas2.ContentNegotiationJsonConfigurer;
import app.lambdas2.SignInPhoneStateReducer;

import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.images.SemanticIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Abstract holder of static fixtures; it is not meant to be instantiated directly.
 */
public abstract class FakeStepperViewState {

    /**
     * Every fixture takes the default icons and width.
     */
    public static final SwiftlyStepperViewState noShadowPrimary = new SwiftlyStepperViewState(
            "No Shadow Primary",
            SwiftlyStepperHeight.Short,
            new SemanticText.Raw("1"),
            SemanticIcon.Minus,
            SemanticIcon.Plus,
            SwiftlyStepperStyle.Primary,
            false,
            SwiftlyButtonWidth.Fill,
            id -> Unit.INSTANCE,
            (Function1) new SignInPhoneStateReducer(0)
    );

    /**
     * The two callbacks are positional. Here the cast handler is ninth and the ignoring lambda
     * tenth, the reverse of noShadowPrimary, so their order matters when editing.
     */
    public static final SwiftlyStepperViewState shadowPrimary = new SwiftlyStepperViewState(
            "Shadow Primary",
            SwiftlyStepperHeight.Short,
            new SemanticText.Raw("1"),
            SemanticIcon.Minus,
            SemanticIcon.Plus,
            SwiftlyStepperStyle.Primary,
            true,
            SwiftlyButtonWidth.Fill,
            (Function1) new SignInWithPhoneStateReset(0),
            id -> Unit.INSTANCE
    );

    /**
     * The Secondary fixtures take the default style, Secondary.
     */
    public static final SwiftlyStepperViewState noShadowSecondary = new SwiftlyStepperViewState(
            "No Shadow Secondary",
            SwiftlyStepperHeight.Short,
            new SemanticText.Raw("1"),
            SemanticIcon.Minus,
            SemanticIcon.Plus,
            SwiftlyStepperStyle.Secondary,
            false,
            SwiftlyButtonWidth.Fill,
            (Function1) new SignInWithPhoneStateFlagCopier(0),
            (Function1) new ContentNegotiationJsonConfigurer(0)
    );

    /**
     * The only fixture whose two callbacks both ignore their input.
     */
    public static final SwiftlyStepperViewState shadowSecondary = new SwiftlyStepperViewState(
            "Shadow Secondary",
            SwiftlyStepperHeight.Short,
            new SemanticText.Raw("1"),
            SemanticIcon.Minus,
            SemanticIcon.Plus,
            SwiftlyStepperStyle.Secondary,
            true,
            SwiftlyButtonWidth.Fill,
            id -> Unit.INSTANCE,
            id -> Unit.INSTANCE
    );

    /**
     * Passes the String Deprecated as the third argument instead of SemanticText.Raw, which
     * selects a separate constructor overload.
     */
    public static final SwiftlyStepperViewState deprecated = new SwiftlyStepperViewState(
            "Primary Deprecated",
            SwiftlyStepperHeight.Short,
            "Deprecated",
            SemanticIcon.Minus,
            SemanticIcon.Plus,
            SwiftlyStepperStyle.Primary,
            false,
            SwiftlyButtonWidth.Fill,
            (Function1) new ProductActionTableEmitter(1),
            (Function1) new NavArgumentConfigurer(1)
    );
}
