/*
 * Acts as a two-argument composable function whose invoke() draws the page once per call and
 * returns Unit.INSTANCE, never using the value of its Integer argument.
 */
package brivetec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.brandlandingpage.recipe.BriveTecPageRecipeKt;
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes BriveTecPageRecipe with the modifier, view state and flags captured at
 * construction.
 */
public final class BriveTecRecipeScreenLambda implements Function2 {
    public final Modifier modifier;
    public final BriveTecPageRecipeViewState recipeViewState;
    public final int changedFlags;

    public BriveTecRecipeScreenLambda(Modifier modifier, BriveTecPageRecipeViewState briveTecPageRecipeViewState, int changedFlags) {
        this.modifier = modifier;
        this.recipeViewState = briveTecPageRecipeViewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is set before updateChangedFlags: stored flags 6 become 7, and 7 stays 7.
        BriveTecPageRecipeKt.BriveTecPageRecipe(this.modifier, this.recipeViewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
