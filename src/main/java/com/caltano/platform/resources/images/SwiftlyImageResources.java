package com.caltano.platform.resources.images;

import java.util.LinkedHashMap;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import resourcefactory.ImageResourcesFactory;

/**
 * Holds the registered images & icons for a certain app.
 * Additionally exposes a static property to access the default instance.
 * */
public final class SwiftlyImageResources {
    /**
     * Lazily created default instance as public, easily accessible static property.
     * */
    public static final Object instance = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ImageResourcesFactory());
    /**
     * LinkedHashMap keeps registration order, so iteration returns entries in the order they were
     * added.
     */
    public final LinkedHashMap imageMap = new LinkedHashMap<>();
    public final LinkedHashMap iconMap = new LinkedHashMap<>();

    /**
     * The private constructor makes create() the only way to obtain a new instance.
     */
    private SwiftlyImageResources() {}

    /**
     * Factory method to create a new, empty image resources instance.
     * */
    public static SwiftlyImageResources create() {
        // Every call returns a separate, empty instance, unrelated to the lazily created default.
        return new SwiftlyImageResources();
    }
}
