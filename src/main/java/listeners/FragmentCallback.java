package listeners;

/** Marks a listener made by a fragment for that fragment; it declares nothing to call. */
public interface FragmentCallback {
}
