/*
 * Bridges Compose saveable state into the SavedStateRegistry: each saveState call runs the
 * registry's performSave and turns the resulting map into a Bundle holding one parcelable array
 * list per key.
 */
package app.koin4;

import android.os.Bundle;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SaveableStateProvider
implements SavedStateRegistry.SavedStateProvider {
    public final SaveableStateRegistry registry;

    public SaveableStateProvider(SaveableStateRegistry saveableStateRegistry) {
        this.registry = saveableStateRegistry;
    }

    @Override
    public final Bundle saveState() {
        Map<String, List<Object>> map = this.registry.performSave();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<Object>> entry : map.entrySet()) {
            String key = entry.getKey();
            List objectList = entry.getValue();
            // putParcelableArrayList takes only an ArrayList, so other List types are copied into
            // one while an ArrayList value is passed on as it is.
            ArrayList arrayList = objectList instanceof ArrayList ? (ArrayList) objectList : new ArrayList<Object>(objectList);
            bundle.putParcelableArrayList(key, arrayList);
        }
        return bundle;
    }
}
