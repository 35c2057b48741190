package app.arraymap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import collection.ArrayUtils;

/**
 * Parallel arrays. hashes must stay sorted ascending for the binary search. keyValues holds entry
 * i's key at 2*i and its value at 2*i+1.
 */
public final class SimpleArrayMap {
    public int[] hashes;
    public Object[] keyValues;
    public int size;

    public SimpleArrayMap() {
        this.hashes = ArrayUtils.EMPTY_INTS;
        this.keyValues = ArrayUtils.EMPTY_OBJECTS;
        this.size = 0;
    }

    /**
     * Returns the entry index for key with hash i. On a miss it returns a negative value whose
     * complement is the insertion point, so an empty map gives -1 (~0).
     */
    public final int indexOf(int i, Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        int i2 = this.size;
        if (i2 == 0) {
            return -1;
        }
        // The search may land on any entry in a run of equal hashes, so collisions are scanned in
        // both directions.
        int bps = ArrayUtils.binarySearchHashes(i2, i, this.hashes);
        if (bps >= 0) {
            if (Intrinsics.areEqual(key, this.keyValues[bps << 1])) {
                return bps;
            }
            int e = bps + 1;
            while (e < i2 && this.hashes[e] == i) {
                if (Intrinsics.areEqual(key, this.keyValues[e << 1])) {
                    return e;
                }
                e++;
            }
            for (int a = bps - 1; a >= 0 && this.hashes[a] == i; a--) {
                if (Intrinsics.areEqual(key, this.keyValues[a << 1])) {
                    return a;
                }
            }
            // On a miss, ~e points just past the run of equal hashes. Example: with hashes
            // [3,5,5,9] and an absent key of hash 5, the result is ~3 = -4.
            bps = ~e;
        }
        return bps;
    }

    /**
     * Null keys are stored under hash 0, with the same return contract as indexOf.
     */
    public final int indexOfNull() {
        int i = this.size;
        if (i == 0) {
            return -1;
        }
        int i2 = ArrayUtils.binarySearchHashes(i, 0, this.hashes);
        // A negative result means no hash-0 entry exists and is already the insertion point.
        if (i2 < 0 || this.keyValues[i2 << 1] == null) {
            return i2;
        }
        int len = i2 + 1;
        while (len < i && this.hashes[len] == 0) {
            if (this.keyValues[len << 1] == null) {
                return len;
            }
            len++;
        }
        for (int a = i2 - 1; a >= 0 && this.hashes[a] == 0; a--) {
            if (this.keyValues[a << 1] == null) {
                return a;
            }
        }
        return ~len;
    }

    /**
     * Matches another SimpleArrayMap or any Map with the same size and mappings. A null value
     * matches only if the other map really contains the key. NullPointerException or
     * ClassCastException from the other map counts as unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        Object key;
        Object value;
        Object obj2;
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
                    // Null keys use indexOfNull because key.hashCode() would throw.
                    int index = key == null ? simpleArrayMap.indexOfNull() : simpleArrayMap.indexOf(key.hashCode(), key);
                    obj2 = index >= 0 ? simpleArrayMap.keyValues[(index << 1) + 1] : null;
                    boolean b = true;
                    if (value != null) {
                        if (Intrinsics.areEqual(value, obj2)) {
                            continue;
                        }
                        return false;
                    }
                    else {
                        if (obj2 == null) {
                            if (key == null) {
                                b = (simpleArrayMap.indexOfNull() >= 0);
                            }
                            else {
                                b = (simpleArrayMap.indexOf(key.hashCode(), key) >= 0);
                            }
                            if (b) {
                                continue;
                            }
                        }
                        return false;
                    }
                }
                return true;
            }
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
     * Sum of (value hash XOR stored key hash) per entry, the form java.util.Map uses, so entry
     * order does not matter. Example: key hash 6 with value hash 3 adds 5.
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
        // Pre-sizes the buffer at 28 characters per entry.
        final StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object o = this.keyValues[i << 1];
            // A map holding itself prints "(this Map)" instead of recursing without end.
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
