/*
 * Re-runs SignInWithPhoneScreenContent with the view state and the input, cancel, submit and
 * select callbacks fixed at construction, taking only the Composer from each invoke call. The
 * stored changedFlags are the only per-call tuning: they are forced and passed along as the
 * composable's changed mask, and the result is always Unit.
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

public final class SignInWithPhoneRecompose implements Function2 {
    public final SignInWithPhoneViewState viewState;
    public final Function1 onInput;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final Function1 onSelect;
    public final int changedFlags;

    public SignInWithPhoneRecompose(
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
    public final Object invoke(Object composer, Object changedArg) {
        Composer $composer = (Composer)composer;
        ((Integer)changedArg).intValue();
        // OR-ing in 1 sets the force bit of the Compose changed mask. A stored mask of 0 becomes
        // 1, so the screen body executes even when its inputs look unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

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
