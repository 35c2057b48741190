// Stand-in for Google Mobile Ads' AdRequest.Builder (not served here).
package l9;

public class c_2 {
    public final int kind;
    public final int flags;

    public c_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
