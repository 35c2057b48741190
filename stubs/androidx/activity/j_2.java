// Stand-in for GMS measurement's "triggers available" runnable, merged under an androidx name (not served here).
package androidx.activity;

import x6.p2_2;

public final class j_2 implements Runnable {
    public final int kind;
    public final Object captured;

    public j_2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                p2_2 service = (p2_2) captured;
                service.B.H.b("Trigger URIs registered");
                break;
            default:
                break;
        }
    }
}
