/*
 * Works out whether data collection is on by default for one FirebaseApp, and returns a new
 * DataCollectionConfigStorage carrying that flag on every get() call. The app's persistence key
 * picks a per-app SharedPreferences file. On API 24 and up that file is read from device-protected
 * storage. The manifest meta-data is read only when the file holds no stored value.
 */
package app.firebase.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class DataCollectionConfigProvider implements Provider {

    public final FirebaseApp firebaseApp;
    public final Context context;

    public DataCollectionConfigProvider(FirebaseApp firebaseApp, Context context) {
        this.firebaseApp = firebaseApp;
        this.context = context;
    }

    @Override
    public final Object get() {
        FirebaseApp firebaseApp = this.firebaseApp;
        // The persistence key is appended to the preferences file name, so each FirebaseApp reads
        // its own preferences file.
        String labelString = firebaseApp.getPersistenceKey();
        Publisher publisher = firebaseApp.d.get(Publisher.class);
        Context applicationContext = this.context;
        DataCollectionConfigStorage dataCollectionConfigStorage = new DataCollectionConfigStorage();
        if (Build.VERSION.SDK_INT >= 24) {
            // Device-protected storage can be read before the user unlocks the device; this same
            // context is also used for the package lookup below.
            applicationContext = ContextCompat.createDeviceProtectedStorageContext(applicationContext);
        }
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(
                "com.google.firebase.common.prefs:" + labelString, 0);
        // A stored preference wins over the manifest meta-data; both default to enabled.
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package lookup throws NameNotFoundException, the catch leaves the default of
            // true in place.
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null
                    // and the manifest value would never be read.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                            applicationContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {}
        }
        // The resolved flag is stored on the new instance, which becomes the provider's result.
        dataCollectionConfigStorage.a = enabled;
        return dataCollectionConfigStorage;
    }
}
