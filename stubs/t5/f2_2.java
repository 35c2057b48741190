// Stand-in for Google Mobile Ads' AdView manager (not served here).
package t5;

public class f2_2 {
    // the remote manager; none here, ads are not served
    public j0_2 i;
    public final ResponseHolder c = new ResponseHolder();

    public static class ResponseHolder {
        public y1_2 info;

        public void C(y1_2 responseInfo) {
            this.info = responseInfo;
        }
    }
}
