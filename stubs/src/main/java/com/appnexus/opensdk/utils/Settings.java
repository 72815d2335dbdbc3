// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// SDK settings: v is the publisher user id; invalid networks are kept in memory.
package com.appnexus.opensdk.utils;

import com.appnexus.opensdk.MediaType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Settings {
    private static final Settings INSTANCE = new Settings();

    public String v;

    private final Map<MediaType, Set<String>> invalidNetworks = new HashMap<>();

    public static Settings getSettings() {
        return INSTANCE;
    }

    public synchronized void addInvalidNetwork(MediaType type, String network) {
        invalidNetworks.computeIfAbsent(type, t -> new HashSet<>()).add(network);
    }
}
