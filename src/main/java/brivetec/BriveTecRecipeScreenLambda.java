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
    public final Object invoke(Object p1, Object p2) {
        // Throws if the second argument is null or not an Integer; otherwise its value is not
        // used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Sets the lowest bit before updateChangedFlags, so stored 4 becomes 5; the field keeps 4.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BriveTecPageRecipeKt.BriveTecPageRecipe(this.modifier, this.recipeViewState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
