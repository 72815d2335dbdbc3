/*
 * Captures every argument of one TicketStyleContainer call so the call can be replayed with a
 * fresh Composer. These are a radius and stroke, two colours, a click callback, leading and
 * trailing composable slots, a modifier, an enabled flag, two flags words and a defaults mask.
 * invoke adjusts the first flags word, casts the two slots to Function3, makes the call and
 * returns Unit. The invoke flags argument must be a non-null Integer, and its value is not used.
 */
package belvitra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.TicketStyleContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TicketStyleContainerContent implements Function2 {
    public final Dp radius;
    public final Dp stroke;
    /**
     * Both colours are held as long values and passed through unchanged, as the container call
     * takes them.
     */
    public final long backgroundColor;
    public final long borderColor;
    public final Function0 onClick;
    public final ComposableLambdaImpl leading;
    public final ComposableLambdaImpl trailing;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int changed1;
    /**
     * Defaults mask passed unchanged as the last argument, unlike changed, which is adjusted
     * before use.
     */
    public final int defaults;

    /**
     * Two flag words are captured; the target takes one changed word plus a defaults mask, so the
     * second word is not passed on.
     */
    public TicketStyleContainerContent(Dp radius, Dp stroke, long backgroundColor, long borderColor, Function0 onClick,
            ComposableLambdaImpl leading, ComposableLambdaImpl trailing, Modifier modifier, boolean enabled,
            int changed, int changed1, int defaults) {
        this.radius = radius;
        this.stroke = stroke;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.leading = leading;
        this.trailing = trailing;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The first flags word gets its lowest bit set before normalising. For example, changed 6
        // becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambdaImpl leading = this.leading;
        ComposableLambdaImpl trailing = this.trailing;
        boolean enabled = this.enabled;
        int defaults = this.defaults;
        // leading and trailing are stored as ComposableLambdaImpl but handed over as Function3,
        // the three-argument form the container takes for its slots. defaults goes after the
        // adjusted flags word, and changed1 is not sent.
        TicketStyleContainerKt.TicketStyleContainer(this.radius, stroke, this.backgroundColor, borderColor,
                onClick, (Function3) leading, (Function3) trailing, modifier, enabled, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
