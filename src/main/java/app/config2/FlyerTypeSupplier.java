/*
 * Returns the serializer from the FlyerItem.Type companion on every invoke, holding no state.
 */
package app.config2;

public final class FlyerTypeSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return com.caltano.platform.swiftlyservice.contentmanagement.model.FlyerItem.Type.Companion.serializer();
    }
}
