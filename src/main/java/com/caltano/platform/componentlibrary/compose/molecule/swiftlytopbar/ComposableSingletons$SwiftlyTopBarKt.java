/*
 * Holds shareIconContent, the Share icon function wrapped once in a ComposableLambdaImpl when the
 * class is initialised, so every caller shares one instance.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SwiftlyTopBarKt {
    public static final ComposableLambdaImpl shareIconContent;

    static {
        ComposableSingletons$SwiftlyTopBarKt$lambda_1$1 content = ComposableSingletons$SwiftlyTopBarKt$lambda_1$1.INSTANCE;
        shareIconContent = new ComposableLambdaImpl(-356482463, false, content);
    }
}
