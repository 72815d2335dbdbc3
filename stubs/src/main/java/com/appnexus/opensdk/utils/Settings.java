// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// SDK settings: the publisher user id and the invalid networks, kept in memory.
package com.appnexus.opensdk.utils;

import com.appnexus.opensdk.MediaType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Settings {
    private static final Settings INSTANCE = new Settings();

    public String publisherUserId;

    private final Map<MediaType, Set<String>> invalidNetworks = new HashMap<>();

    public static Settings getSettings() {
        return INSTANCE;
    }

    public synchronized void addInvalidNetwork(MediaType type, String network) {
        invalidNetworks.computeIfAbsent(type, t -> new HashSet<>()).add(network);
    }
}
