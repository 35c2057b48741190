// Stand-in for Google Mobile Ads' AdRequest.Builder (not served here).
package l9;

public class c_2 {
    public c_2(int kind, int flags) {
    }
}
