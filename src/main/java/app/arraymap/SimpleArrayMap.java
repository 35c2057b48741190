/*
 * Maps keys to values using two parallel arrays: one holds key hashes and the other holds keys and
 * values interleaved. indexOf and indexOfNull find an entry by passing the first size hashes to
 * ArrayUtils.binarySearchHashes. They then scan the neighbouring slots that hold the same hash,
 * since several keys can share a hash. equals, hashCode and toString read entries through these
 * same arrays. equals accepts either another SimpleArrayMap or any java.util.Map.
 */
package app.arraymap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import collection.ArrayUtils;

public final class SimpleArrayMap {
    /**
     * Entry i's key hash is held at hashes[i], and only the first size slots are meaningful. The
     * scans in indexOf rely on entries with equal hashes sitting next to each other.
     */
    public int[] hashes;
    /**
     * Entry i's key is held at index 2i and its value at index 2i+1, which is why lookups shift
     * the entry index left by one.
     */
    public Object[] keyValues;
    public int size;

    public SimpleArrayMap() {
        this.hashes = ArrayUtils.EMPTY_INTS;
        this.keyValues = ArrayUtils.EMPTY_OBJECTS;
        this.size = 0;
    }

    /**
     * Returns the entry index for key with the given hash. On a miss it returns a negative value
     * whose complement is the insertion point, so an empty map gives -1 (~0).
     */
    public final int indexOf(int hash, Object key) {
        // Null keys are handled separately by indexOfNull, and indexOf rejects a null key here.
        Intrinsics.checkNotNullParameter(key, "key");
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        // A negative search result means no slot holds this hash, and it is returned unchanged at
        // the end.
        int index = ArrayUtils.binarySearchHashes(count, hash, this.hashes);
        if (index >= 0) {
            // The slot the search lands on may sit in the middle of a run of equal hashes. So the
            // code checks that slot first, then scans forward, then scans backward.
            if (Intrinsics.areEqual(key, this.keyValues[index << 1])) {
                return index;
            }
            int end = index + 1;
            while (end < count && this.hashes[end] == hash) {
                if (Intrinsics.areEqual(key, this.keyValues[end << 1])) {
                    return end;
                }
                end++;
            }
            for (int start = index - 1; start >= 0 && this.hashes[start] == hash; start--) {
                if (Intrinsics.areEqual(key, this.keyValues[start << 1])) {
                    return start;
                }
            }
            // On a miss, ~end points just past the run of equal hashes. Example: with hashes
            // [3,5,5,9] and an absent key of hash 5, the result is ~3 = -4.
            index = ~end;
        }
        return index;
    }

    /**
     * Works like indexOf for the null key, which is stored under hash 0. It matches a key only by
     * reference to null, not by equality.
     */
    public final int indexOfNull() {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int index = ArrayUtils.binarySearchHashes(count, 0, this.hashes);
        // The early return covers two cases: no slot holds hash 0, or the slot found already holds
        // the null key.
        if (index < 0 || this.keyValues[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.hashes[end] == 0) {
            if (this.keyValues[end << 1] == null) {
                return end;
            }
            end++;
        }
        for (int start = index - 1; start >= 0 && this.hashes[start] == 0; start--) {
            if (this.keyValues[start << 1] == null) {
                return start;
            }
        }
        // A miss returns the complement of the slot just past the run of zero hashes, as indexOf
        // does.
        return ~end;
    }

    /**
     * Two maps are equal when they have the same size and every entry here has an equal value
     * under the same key in the other map.
     */
    @Override
    public final boolean equals(Object obj) {
        Object key;
        Object value;
        Object otherValue;
        Object key2;
        if (this == obj) {
            return true;
        }
        try {
            if (obj instanceof SimpleArrayMap) {
                SimpleArrayMap simpleArrayMap = (SimpleArrayMap)obj;
                if (this.size != simpleArrayMap.size) {
                    return false;
                }
                int size = this.size;
                for (int i = 0; i < size; ++i) {
                    key = this.keyValues[i << 1];
                    value = this.keyValues[(i << 1) + 1];
                    // Each key is looked up in the other map under its own hashCode, or with
                    // indexOfNull when the key is null.
                    int index = key == null ? simpleArrayMap.indexOfNull() : simpleArrayMap.indexOf(key.hashCode(), key);
                    otherValue = index >= 0 ? simpleArrayMap.keyValues[(index << 1) + 1] : null;
                    boolean present = true;
                    if (value != null) {
                        if (Intrinsics.areEqual(value, otherValue)) {
                            continue;
                        }
                        return false;
                    }
                    else {
                        // A null value matches only when the other map actually holds the key. The
                        // second lookup tells an absent key apart from a key stored with a null
                        // value.
                        if (otherValue == null) {
                            if (key == null) {
                                present = (simpleArrayMap.indexOfNull() >= 0);
                            }
                            else {
                                present = (simpleArrayMap.indexOf(key.hashCode(), key) >= 0);
                            }
                            if (present) {
                                continue;
                            }
                        }
                        return false;
                    }
                }
                return true;
            }
            // For a plain Map, a null from get is ambiguous, so containsKey confirms that the key
            // is present.
            if (obj instanceof Map) {
                if (this.size != ((Map)obj).size()) {
                    return false;
                }
                int size2 = this.size;
                for (int j = 0; j < size2; ++j) {
                    key2 = this.keyValues[j << 1];
                    final Object value2 = this.keyValues[(j << 1) + 1];
                    final Object value3 = ((Map)obj).get(key2);
                    if (value2 != null) {
                        if (Intrinsics.areEqual(value2, value3)) {
                            continue;
                        }
                        return false;
                    }
                    else {
                        if (value3 == null && ((Map)obj).containsKey(key2)) {
                            continue;
                        }
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        catch (final NullPointerException e) {
            return false;
        }
        catch (final ClassCastException e) {
            return false;
        }
    }

    /**
     * Sums, over all entries, the value's hash XOR the stored key hash, with a null value counting
     * as 0. For example, key hash 5 and value hash 3 contribute 5^3 = 6. Because the terms are
     * added, the order of entries does not change the result.
     */
    @Override
    public final int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] keyValues = this.keyValues;
        final int size = this.size;
        int valueIndex = 1;
        int n = 0;
        for (int i = 0; i < size; ++i, valueIndex += 2) {
            final Object o = keyValues[valueIndex];
            n += ((o == null) ? 0 : o.hashCode()) ^ hashes[i];
        }
        return n;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // The 28 characters per entry is only an initial capacity, and the builder grows as
        // needed.
        final StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object o = this.keyValues[i << 1];
            // A map that contains itself as a key or value is printed as "(this Map)" so that
            // toString does not recurse into itself.
            if (o != this) {
                sb.append(o);
            }
            else {
                sb.append("(this Map)");
            }
            sb.append('=');
            final Object o2 = this.keyValues[(i << 1) + 1];
            if (o2 != this) {
                sb.append(o2);
            }
            else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "buffer.toString()");
        return string;
    }
}
