/*
 * Holds the settings of an image filter chip and, when called with a Composer, hands them all to
 * SwiftlyFilterChipKt.ImageFilterChipUpdate, returning whatever that call returns. The constructor
 * takes the values in one order and invoke passes them in another, with the flags first and
 * enabled and selected last, so the two parameter lists must be kept in step by name, not by
 * position.
 */
package app.navigation.semantics;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.caltano.platform.componentlibrary.compose.atom.filterchip.SwiftlyFilterChipKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterChipWrapper implements Function2 {
    public final BorderStroke border;
    public final int changedFlags;
    public final SelectableChipColors colors;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean selected;
    public final Shape shape;
    /**
     * The chip's inner composable content, passed to ImageFilterChipUpdate alongside the other
     * settings.
     */
    public final ComposableLambdaImpl content;

    public FilterChipWrapper(boolean enabled, Function0 onClick, Modifier modifier, boolean selected, MutableInteractionSource mutableInteractionSource, Shape shape, BorderStroke borderStroke, SelectableChipColors selectableChipColors, ComposableLambdaImpl composableLambdaImpl, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.border = borderStroke;
        this.colors = selectableChipColors;
        this.content = composableLambdaImpl;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        ((Integer) changedArg).getClass();
        ComposableLambdaImpl composableLambdaImpl = this.content;
        int changedFlags = this.changedFlags;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        boolean selected = this.selected;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Shape shape = this.shape;
        // Its result is returned directly instead of Unit.INSTANCE.
        return SwiftlyFilterChipKt.ImageFilterChipUpdate(changedFlags, this.border, mutableInteractionSource, this.colors, composer, composableLambdaImpl, modifier, shape, onClick, enabled, selected);
    }
}
