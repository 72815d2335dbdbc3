/*
 * Replays a recipe section as a two-argument composable function: invoke() casts the first
 * argument to a Composer and calls RecipeSectionWithFlags with it and the stored flags, content,
 * modifier and headline state, returning that call's result.
 */
package brivetec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.brandlandingpage.recipe.BriveTecPageRecipeKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

import kotlin.jvm.functions.Function2;

public final class BriveTecRecipeContentLambda implements Function2 {
    public final SwiftlyHeadlineViewState.Simple $headlineState;
    public final Modifier $modifier;
    public final ComposableLambdaImpl $content;
    public final int $$changed;

    public BriveTecRecipeContentLambda(SwiftlyHeadlineViewState.Simple simple, Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.$headlineState = simple;
        this.$modifier = modifier;
        this.$content = composableLambdaImpl;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        ComposableLambdaImpl composableLambdaImpl = this.$content;
        int changed = this.$$changed;
        SwiftlyHeadlineViewState.Simple simple = this.$headlineState;
        return BriveTecPageRecipeKt.RecipeSectionWithFlags(changed, composer, composableLambdaImpl, this.$modifier, simple);
    }
}
