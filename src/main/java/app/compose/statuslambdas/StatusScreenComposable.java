/*
 * Holds one untyped state plus a kind selector, and recomposes one of two screens when called with
 * a Composer and a changed-flags Integer. Kind 0 renders the status identifier. Any other kind
 * renders the cashback email content. The expected class of state depends on kind.
 */
package app.compose.statuslambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.atom.statusidentifier.SwiftlyStatusIdentifierKt;
import com.caltano.platform.compose.cashback.CashbackEmailScreenKt;
import com.caltano.platform.ui.cashback.account.email.CashbackEmailViewState;
import com.caltano.platform.ui.componentCore.SwiftlyStatusIdentifierViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes either the status identifier or the cashback email content, depending on {@code kind}.
 */
public final class StatusScreenComposable implements Function2 {
    public final Object state;
    public final int changedFlags;
    public final int kind;

    public StatusScreenComposable(int changedFlags,int kind, Object state) {
        this.kind = kind;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Any kind other than 0 falls to the email branch, so state must then be a
        // CashbackEmailViewState or the cast throws.
        switch (kind){
            case 0:{ // SwiftlyStatusIdentifier
                Composer $composer = (Composer)o;
                ((Integer)o1).intValue();
                SwiftlyStatusIdentifierViewState state = (SwiftlyStatusIdentifierViewState) this.state;
                // Bit 0 is forced on before updateChangedFlags, so changedFlags 4 reaches it as 5.
                SwiftlyStatusIdentifierKt.SwiftlyStatusIdentifier(state,
                        $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

                return Unit.INSTANCE;
            }

            default:{ // EmailContentRestart

                CashbackEmailViewState state = (CashbackEmailViewState)this.state;

                ((Integer)o1).intValue();
                Composer $composer = (Composer)o;

               // Here changedFlags is passed as stored, and the call's result becomes this
               // method's return value.
               return CashbackEmailScreenKt.EmailContentRestart(changedFlags, $composer, state);
            }
        }
    }
}
