/*
 * Two-argument callback that adds the captured item id to the view model's viewed-ids set the
 * first time a call reports the item as visible.
 */
package app.home.actions;

import com.caltano.platform.ui.home.DefaultHomePageViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Records the item id in the view model's set once the item is reported visible. */
public final class MarkItemSeenAction implements Function2 {
    public final DefaultHomePageViewModel viewModel;
    public final int itemId;

    public MarkItemSeenAction(DefaultHomePageViewModel viewModel, int itemId) {
        this.viewModel = viewModel;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object label, Object isVisible) {
        // The second argument is unboxed as a Boolean, so a call passing null or a non-Boolean
        // here throws instead of returning.
        if ((Boolean) isVisible) {
            Set<String> set = this.viewModel.getViewedIds();
            int itemId = this.itemId;
            // Ids are stored as decimal strings; for example, item 42 is recorded as "42", and the
            // contains check skips an id that is already present.
            if (!set.contains(String.valueOf(itemId))) {
                this.viewModel.getViewedIds().add(String.valueOf(itemId));
            }
        }
        return Unit.INSTANCE;
    }
}
