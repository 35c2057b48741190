// Stand-in for GMS measurement's feature flags (not served here).
package x6;

public final class u_2 {
    // the "triggers available" feature, on by default
    public static final u_2 C0 = new u_2(true);

    public final boolean defaultValue;

    public u_2(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
