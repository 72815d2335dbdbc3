/*
 * Wraps configureSwiftlyErrorJson as a one-argument function for use as a JsonBuilder setup block.
 * The argument is cast, so any other type throws ClassCastException.
 */
package com.caltano.platform.net.client.error;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class MobileSwiftlyErrorJsonBlock implements Function1 {
    @Override
    public final Object invoke(Object jsonBuilder) {
        return MobileSwiftlyErrorResponseKt.configureSwiftlyErrorJson((JsonBuilder) jsonBuilder);
    }
}
