/*
 * Acts as the restart callback that runs the message details screen again with the view model,
 * message id and router captured at construction. Compose passes a composer and a boxed int. The
 * int is unboxed but not used. The screen instead gets the changed mask stored when the callback
 * was created.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.inbox.details.MessageDetailsScreenKt;
import com.caltano.platform.feature.inbox.presentation.details.AndroidMessageDetailsViewModel;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageDetailsScreenContent implements Function2 {
    public final int changed;
    public final String messageId;
    public final BaseNavigationRouter router;
    public final AndroidMessageDetailsViewModel viewModel;

    public MessageDetailsScreenContent(AndroidMessageDetailsViewModel androidMessageDetailsViewModel, String messageId, BaseNavigationRouter baseNavigationRouter, int changed) {
        this.viewModel = androidMessageDetailsViewModel;
        this.messageId = messageId;
        this.router = baseNavigationRouter;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AndroidMessageDetailsViewModel viewModel = this.viewModel;
        String messageId = this.messageId;
        BaseNavigationRouter router = this.router;
        // Sets bit 0 of the stored changed mask before normalizing it with updateChangedFlags. A
        // stored mask of 0 is therefore passed on as 1.
        MessageDetailsScreenKt.MessageDetailsScreen(viewModel, messageId, router, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
