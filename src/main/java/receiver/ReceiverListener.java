/*
 * A single callback with no arguments; Analytics holds one in its listener field.
 */
package receiver;

public interface ReceiverListener {
    void trigger();
}
