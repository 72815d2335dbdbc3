/*
 * Exposes the Synorio native SDK held by the given provider as a singleton Koin binding.
 */
package app.config.providers

import com.caltano.platform.feature.inbox.koin.CommonInboxKoinModuleProvider
import org.koin.dsl.module

fun InboxModuleProviderDefinition(inboxModuleProvider: CommonInboxKoinModuleProvider) =
    listOf(
        module {
            single {
                inboxModuleProvider.synorioNativeSdk
            }
        },
    )
