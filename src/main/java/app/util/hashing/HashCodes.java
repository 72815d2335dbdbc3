package app.util.hashing;

import java.util.Map;

public abstract class HashCodes {
    // Adds the seed to the map's hash code and multiplies the sum.
    public static int combineHash(Map map, int seed, int multiplier) {
        return (map.hashCode() + seed) * multiplier;
    }
}
