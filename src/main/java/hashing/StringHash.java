/*
 * Adds a string's hash to a running hash, then multiplies. Int overflow wraps.
 */
package hashing;

public abstract class StringHash {
    public static int combineStringHash(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }
}
