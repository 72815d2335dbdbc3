package hashing;

public abstract class StringHash {
    public static int combineStringHash(int hash, int multiplier, String str) {
        // Example: hash 1, multiplier 31, "a" (97) gives (97 + 1) * 31 = 3038.
        return (str.hashCode() + hash) * multiplier;
    }
}
