/*
 * Registers two classes on a ServiceBuilder, each bound to the type passed right after it, with
 * the first pair registered before the second.
 */
package app.di8;

import com.onesignal.common.services.ServiceBuilder;

public abstract class ServiceRegistrar {
    public static void registerProviders(ServiceBuilder builder, Class firstClass, Class firstProvides, Class secondClass, Class secondProvides) {
        builder.register(firstClass).provides(firstProvides);
        builder.register(secondClass).provides(secondProvides);
    }
}
