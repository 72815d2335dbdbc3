// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves.
// Nothing is fetched: every value reads as its default, the one given with setDefaultsAsync (tests
// give them) or else the static default ("" / false / 0); fetches, activations and settings complete at once.
// New values reach the app's update listeners as a real-time update names them, with the keys that changed.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    private final Map<String, Object> defaults = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();

    /** Replaces the in-app defaults, which every getter reads; the listeners hear of the keys whose values changed. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Set<String> changed = new HashSet<>(this.defaults.keySet());
        changed.addAll(defaults.keySet());
        changed.removeIf(key -> Objects.equals(this.defaults.get(key), defaults.get(key)));
        this.defaults.clear();
        this.defaults.putAll(defaults);
        if (!changed.isEmpty()) {
            for (ConfigUpdateListener listener : new ArrayList<>(listeners)) listener.onUpdate(() -> changed);
        }
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public double getDouble(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0.0 : Double.parseDouble(value);
    }

    public long getLong(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Resolves to false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
