/*
 * Captures every argument of one SampleScreen call so that invoke can repeat it with a new
 * Composer. The component, modifier, vertical arrangement, horizontal alignment, spacing, content
 * lambda and $$default mask are passed back exactly as stored; only $$changed is altered.
 */
package app.componentlibrary.demo;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.componentlib.Component;
import com.caltano.platform.compose.componentlib.ui.SampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SampleScreenContent implements Function2 {
    public final int $$changed;
    /**
     * Mask of which parameters took their defaults. It is passed through as is, so defaulted
     * arguments stay defaulted on the repeated call.
     */
    public final int $$default;
    public final Component $component;
    public final Function2 $content;
    public final Alignment.Horizontal $horizontalAlignment;
    public final Modifier $modifier;
    public final long $spacing;
    public final Arrangement.Vertical $verticalArrangement;

    /**
     * The argument order here differs from the field order; the two trailing ints are the changed
     * mask and then the default mask.
     */
    public SampleScreenContent(Component component, Modifier modifier, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, long j, Function2 function2, int i, int i2) {
        this.$component = component;
        this.$modifier = modifier;
        this.$verticalArrangement = vertical;
        this.$horizontalAlignment = horizontal;
        this.$spacing = j;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Component component2 = this.$component;
        Modifier modifier = this.$modifier;
        Arrangement.Vertical vertical = this.$verticalArrangement;
        Alignment.Horizontal horizontal = this.$horizontalAlignment;
        long j = this.$spacing;
        Function2 function2 = this.$content;
        // Bit 0 of $$changed is set to force the call. For example, a stored 0x10 becomes 0x11
        // before updateChangedFlags adjusts the per-parameter bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$$default;
        SampleScreenKt.SampleScreen(component2, modifier, vertical, horizontal, j, function2, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
