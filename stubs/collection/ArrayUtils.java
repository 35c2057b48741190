// Stand-in for androidx.collection's internal ContainerHelpers: empty arrays and the binary search over sorted hashes.
package collection;

public final class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayUtils() {
    }

    /** Index of value among the first size entries of the ascending array, else ~(insertion point). */
    public static int binarySearchHashes(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
