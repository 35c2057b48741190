// Stand-in for Google Mobile Ads' user-present tracker (not served here).
package v5;

public class m0_2 {
    // whether the user is present (unlocked the screen)
    public boolean e;
}
