// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here).
package m5;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
