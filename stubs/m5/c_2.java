// Stand-in for Google Mobile Ads' AdListener (not served here).
package m5;

public abstract class c_2 {
    // onAdClosed
    public void a() {
    }

    // onAdFailedToLoad
    public void b(l_2 loadAdError) {
    }

    // onAdImpression
    public void c() {
    }

    // onAdLoaded
    public void d() {
    }

    // onAdOpened
    public void e() {
    }

    // onAdClicked
    public void w() {
    }
}
