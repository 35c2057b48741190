// Stand-in for androidx.collection's internal Lock: a plain object to synchronize on.
package sync;

public final class Monitor {
    public Monitor(int kind) {
    }
}
