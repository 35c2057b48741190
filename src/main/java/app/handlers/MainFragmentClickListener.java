/*
 * Holds the main fragment as a FragmentCallback implementation and declares no methods of its own.
 */
package app.handlers;

import livewallpaper.aod.screenlock.zipper.ui.MainAppFragment;

import listeners.FragmentCallback;

public final class MainFragmentClickListener implements FragmentCallback {
    public final MainAppFragment fragment;

    public MainFragmentClickListener(MainAppFragment mainAppFragment) {
        this.fragment = mainAppFragment;
    }
}
