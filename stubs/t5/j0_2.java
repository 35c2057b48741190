// Stand-in for Google Mobile Ads' remote ad-manager interface (not served here).
package t5;

import android.os.RemoteException;

public interface j0_2 {
    y1_2 s() throws RemoteException;
}
