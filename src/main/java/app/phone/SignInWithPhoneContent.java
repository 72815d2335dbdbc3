/*
 * Replays the phone sign-in screen content. It holds the view state and four callbacks captured
 * when built, and each invoke draws SignInWithPhoneScreenContent again with those same values and
 * the Composer it is given. It has the (Composer, Int) -> Unit shape Compose uses to re-run a
 * composable, so the caller supplies only the Composer and this object holds everything else.
 */
package app.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.phonesignin.SignInWithPhoneScreenContentKt;
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignInWithPhoneContent implements Function2 {
    public final SignInWithPhoneViewState viewState;
    public final Function1 onInput;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final Function1 onSelect;
    public final int changedFlags;

    public SignInWithPhoneContent(
        SignInWithPhoneViewState viewState,
        Function1 onInput,
        Function0 onCancel,
        Function0 onSubmit,
        Function1 onSelect,
        int changedFlags
    ) {
        this.viewState = viewState;
        this.onInput = onInput;
        this.onCancel = onCancel;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 of the captured flags marks the call as forced, so the content runs
        // instead of skipping. For example, flags 6 become 7 before updateChangedFlags adjusts
        // them, and flags that are already odd are unchanged by the OR.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(
            this.changedFlags | 1
        );

        SignInWithPhoneScreenContentKt.SignInWithPhoneScreenContent(
            this.viewState,
            this.onInput,
            this.onCancel,
            this.onSubmit,
            this.onSelect,
            $composer,
            updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
