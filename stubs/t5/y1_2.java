// Stand-in for Google Mobile Ads' remote response info (not served here).
package t5;

public interface y1_2 {
}
