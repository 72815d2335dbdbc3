/*
 * Lets Compose re-run MessagesScreen by calling this function with a composer, passing back the
 * captured view model, list view state, messages view state, ads view state, router and change
 * flags.
 */
package app.ui.inbox;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.inbox.messages.MessagesScreenKt;
import com.caltano.platform.feature.inbox.presentation.messages.AndroidMessagesViewModel;
import com.caltano.platform.feature.inbox.presentation.messages.MessagesViewState;
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewState;
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter;
import com.caltano.platform.presentation.ads.AdsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes MessagesScreen with the captured arguments.
public final class MessagesScreenComposable implements Function2 {
    public final AndroidMessagesViewModel viewModel;
    public final MessagesListViewState messagesListViewState;
    public final MessagesViewState messagesViewState;
    public final AdsViewState adsViewState;
    public final BaseNavigationRouter navigationRouter;
    public final int changedFlags;

    /**
     * Takes the list view state before the messages view state, the same order in which
     * MessagesScreen receives them.
     */
    public MessagesScreenComposable(AndroidMessagesViewModel androidMessagesViewModel, MessagesListViewState messagesListViewState, MessagesViewState messagesViewState, AdsViewState adsViewState, BaseNavigationRouter baseNavigationRouter, int changedFlags) {
        this.viewModel = androidMessagesViewModel;
        this.messagesListViewState = messagesListViewState;
        this.messagesViewState = messagesViewState;
        this.adsViewState = adsViewState;
        this.navigationRouter = baseNavigationRouter;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast and unboxed, so a non-Integer or null throws. The
        // captured changedFlags are used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is forced on before the helper, so captured flags 0 become 1 and 6 become
        // 7. The call then always returns Unit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MessagesScreenKt.MessagesScreen(this.viewModel, this.messagesListViewState, this.messagesViewState, this.adsViewState, this.navigationRouter, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
