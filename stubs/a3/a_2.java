// Stand-in for an ads-SDK receiver body that R8 reduced to a throwing call (not served here).
package a3;

public final class a_2 {
    public static void u(Object target) {
        throw new IllegalStateException("no receiver body for " + target);
    }
}
