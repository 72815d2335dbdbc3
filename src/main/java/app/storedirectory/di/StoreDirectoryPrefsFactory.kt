/*
 * Opens the store directory preferences file through the Android context resolved from the Koin
 * scope.
 */
package app.storedirectory.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin [factory] for the Store Directory [SharedPreferences].
 */
internal class StoreDirectoryPrefsFactory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SharedPreferences {
        val context = scope.get<Context>()
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. The same name
        // returns the same preferences object across calls.
        return context.getSharedPreferences("swiftly.storeDirectory", 0)
    }
}
