/*
 * Holds every argument of a VerticalGrid call and replays that call when invoked with a Composer,
 * returning Unit. The Integer argument is only type-checked; VerticalGrid receives the stored
 * changedFlags with the force bit added.
 */
package app.borders;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.util.VerticalGridKt;

import java.util.AbstractList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that replays VerticalGrid with its captured arguments. Everything is passed in
 * constructor order, so reordering fields or parameters changes what VerticalGrid receives.
 */
public final class VerticalGridLayoutContent implements Function2 {

    /**
     * Each replay passes this same list instance, and nothing here copies it.
     */
    public final AbstractList items;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment contentAlignment;
    public final PaddingValues contentPadding;
    /**
     * This is stored as a ComposableLambdaImpl but handed to VerticalGrid as a Function3, so the
     * stored object must implement that interface or the cast in invoke throws ClassCastException.
     */
    public final ComposableLambdaImpl content;
    public final int changedFlags;

    /**
     * changedFlags is stored raw and adjusted only in invoke, so repeated replays start from the
     * same value.
     */
    public VerticalGridLayoutContent(AbstractList items, Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment contentAlignment, PaddingValues contentPadding, ComposableLambdaImpl content, int changedFlags) {
        this.items = items;
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.contentAlignment = contentAlignment;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing 1 into changedFlags before updateChangedFlags forces VerticalGrid to run instead
        // of skipping.
        VerticalGridKt.VerticalGrid(this.items, this.modifier, this.horizontalArrangement, this.verticalArrangement, this.contentAlignment, this.contentPadding, (Function3) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
