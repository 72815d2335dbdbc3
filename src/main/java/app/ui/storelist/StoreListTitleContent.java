/*
 * Holds a title string and change flags. Invoke casts its first argument to a Composer and returns
 * what SwiftlyStoreListItemKt.TitleRecompose yields for the flags, the Composer and the title.
 */
package app.ui.storelist;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelistitem.SwiftlyStoreListItemKt;

import kotlin.jvm.functions.Function2;

public final class StoreListTitleContent implements Function2 {
    public final String title;
    public final int changed;

    public StoreListTitleContent(String title, int changed) {
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        int changed = this.changed;
        String title = this.title;
        return SwiftlyStoreListItemKt.TitleRecompose(changed, composer, title);
    }
}
