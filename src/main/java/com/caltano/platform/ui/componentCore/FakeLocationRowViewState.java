/*
 * Declares four sample location-row states that share one short address and vary in click
 * handling, address length and constructor form. Only clickable supplies a click callback; the
 * other three pass null.
 */
package com.caltano.platform.ui.componentCore;

import app.lambdas2.LocationRowClickLogger;

import com.caltano.platform.resources.SemanticText;
import kotlin.jvm.functions.Function1;

public abstract class FakeLocationRowViewState {

    public static final SwiftlyLocationRowViewState clickable = new SwiftlyLocationRowViewState(
            "Tap Action",
            new SemanticText.Raw("123 Maple Road & Elm Lane"),
            "1.09 mi",
            (Function1) new LocationRowClickLogger()
    );

    public static final SwiftlyLocationRowViewState noneClickable = new SwiftlyLocationRowViewState(
            "Short",
            new SemanticText.Raw("123 Maple Road & Elm Lane"),
            "1.09 mi",
            null
    );

    public static final SwiftlyLocationRowViewState longAddress = new SwiftlyLocationRowViewState(
            "Long",
            new SemanticText.Raw(
                    "123 Maple Road & Elm Lane 456 Cedar Way & Birch Court 123 Maple Road & Elm Lane 123 Maple Road & Elm Lane"
            ),
            "10,000.09 mi",
            null
    );

    /**
     * Passes the address as a plain String rather than SemanticText.Raw, so it goes through a
     * different constructor overload than the other three.
     */
    public static final SwiftlyLocationRowViewState deprecated = new SwiftlyLocationRowViewState(
            "Deprecated",
            "123 Maple Road & Elm Lane",
            "1.09 mi",
            null
    );
}
