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
 * Restart lambda that replays VerticalGrid with its captured arguments. $verticalItemSpacing holds
 * the Alignment and $rows the PaddingValues. Everything is passed in constructor order, so
 * reordering fields or parameters changes what VerticalGrid receives.
 */
public final class VerticalGridLayoutContent implements Function2 {

    public final AbstractList $itemColumn;
    public final Modifier $modifier;
    public final Arrangement.Horizontal $horizontalArrangement;
    public final Arrangement.Vertical $verticalArrangement;
    public final Alignment $verticalItemSpacing;
    public final PaddingValues $rows;
    public final ComposableLambdaImpl $content;
    public final int $capturedChangedFlags;

    public VerticalGridLayoutContent(AbstractList itemColumn, Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment verticalItemSpacing, PaddingValues paddingValues, ComposableLambdaImpl content, int changedFlags) {
        this.$itemColumn = itemColumn;
        this.$modifier = modifier;
        this.$horizontalArrangement = horizontalArrangement;
        this.$verticalArrangement = verticalArrangement;
        this.$verticalItemSpacing = verticalItemSpacing;
        this.$rows = paddingValues;
        this.$content = content;
        this.$capturedChangedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 forces the replayed call to run. changedArg is only checked as an Integer and
        // its value is unused. A null or non-Integer argument throws before the grid is called.
        VerticalGridKt.VerticalGrid(this.$itemColumn, this.$modifier, this.$horizontalArrangement, this.$verticalArrangement, this.$verticalItemSpacing, this.$rows, (Function3) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$capturedChangedFlags | 1));
        return Unit.INSTANCE;
    }
}
