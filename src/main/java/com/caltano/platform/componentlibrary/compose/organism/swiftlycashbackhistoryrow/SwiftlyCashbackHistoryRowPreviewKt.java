/*
 * Compose preview that renders a new SwiftlyFakeCashbackHistoryRowViewState through
 * FakeViewStatePreview inside a restart group.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow;

import app.compose.cashbackrow.CashbackRowPreviewLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyCashbackHistoryRowPreviewKt {
    public static final void SwiftlyCashbackHistoryRowPreview(int changed, Composer composer) {
        Composer impl = composer;
        impl.startRestartGroup(-1431941656);
        // The body draws only when changed is nonzero or the composer isn't skipping; otherwise
        // the whole group is skipped.
        if (changed != 0 || !impl.getSkipping()) {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeCashbackHistoryRowViewState(), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        // A null scope means no restart is needed; otherwise the lambda lets Compose rerun this
        // preview with the same changed value.
        if (scope != null) {
            scope.updateScope(new CashbackRowPreviewLambda(changed, 0));
        }
    }
}
