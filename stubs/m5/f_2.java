// Stand-in for Google Mobile Ads' AdRequest (not served here).
package m5;

public class f_2 {
    public f_2(l9.c_2 builder) {
    }
}
