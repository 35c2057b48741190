// Stand-in for Google Mobile Ads' LoadAdError (not served here).
package m5;

public class l_2 {
    // the error message
    public final String c;

    public l_2(String message) {
        this.c = message;
    }
}
