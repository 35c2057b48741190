// Stand-in for GMS measurement's phenotype flag check (not served here).
package com.google.android.gms.internal.measurement;

public final class ca_2 {
    public static boolean a() {
        return true;
    }
}
