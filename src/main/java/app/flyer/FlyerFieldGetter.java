/*
 * Maps a flyer object to its flyer ID. An argument of any other type fails the cast.
 */
package app.flyer;

import com.caltano.platform.domain.flyers.model.SwiftlyFlyer;

import kotlin.jvm.functions.Function1;

public final class FlyerFieldGetter implements Function1 {
    @Override
    public final Object invoke(Object flyer) {
        return ((SwiftlyFlyer) flyer).getFlyerId();
    }
}
