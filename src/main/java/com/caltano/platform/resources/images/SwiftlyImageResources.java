package com.caltano.platform.resources.images;

import java.util.LinkedHashMap;

/**
 * Holds the registered images & icons for a certain app.
 * Additionally exposes a static property to access the default instance.
 * */
public final class SwiftlyImageResources {
    /**
     * Default instance as public, easily accessible static property, created when the class is
     * first used.
     * */
    public static final SwiftlyImageResources instance = create();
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
