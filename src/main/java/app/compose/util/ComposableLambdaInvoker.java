/*
 * Runs a composable lambda with the given changed value, then closes the current node, so the
 * caller must already have started one.
 */
package app.compose.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaInvoker {
    public static void invokeAndEndNode(int i, ComposableLambdaImpl composableLambdaImpl, Composer composerImpl) {
        composableLambdaImpl.invoke(composerImpl, Integer.valueOf(i));
        composerImpl.endNode();
    }
}
