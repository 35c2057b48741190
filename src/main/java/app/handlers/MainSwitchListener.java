/*
 * Handles user presses on the two lock switches of the main screen, one under settingsButton and
 * one under titleView, and keeps both in step with the fragment's isActive flag. A press first
 * requires fragment.permissionsEnabled and then overlay permission. If either is lacking, switches
 * are turned off and the setup activity or the overlay request is started. When both checks pass,
 * the lock state flips regardless of isChecked. Turning on saves "1", checks both switches and
 * starts LiveService if it is not running. Turning off saves "0", re-checks both switches and
 * shows a confirm dialog. In the flip path, a null binding, toggle or context skips the whole
 * change.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import nb.PrivacyBinding;
import databinding.TitleBinding;
import androidx.core.content.ContextCompat;
import nb.ToolbarBinding;
import livewallpaper.aod.screenlock.zipper.service.LiveService;
import livewallpaper.aod.screenlock.zipper.ui.EnableFirstActivity;
import livewallpaper.aod.screenlock.zipper.ui.MainAppFragment;

import permissions.Permissions;
import state.GameState;
import utils.Analytics;

public final class MainSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 handles the settingsButton switch. Any other value handles the titleView switch and also
     * closes the drawer first.
     */
    public final int mode;
    /**
     * Fragment whose binding, flags and permission helpers are read and written on every press.
     */
    public final MainAppFragment fragment;

    public MainSwitchListener(MainAppFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Both switches control the same lock state; mode tells which of them was touched.
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = this.mode;
        // State string saved under "active". It stays "1" unless the lock is being turned off.
        String value = "1";
        // Holder for the other switch to update. It is reused across branches and stays null if
        // any part of its binding path is null.
        Switch toggle = null;
        MainAppFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                // Only presses count, so setChecked calls made here on the other, unpressed switch
                // do not run this logic again.
                if (button.isPressed()) {
                    // Without the required permissions, both switches are forced off and
                    // EnableFirstActivity opens; no state is saved.
                    if (!fragment.permissionsEnabled) {
                        ToolbarBinding binding = fragment.binding;
                        PrivacyBinding privacy;
                        Switch privacyToggle;
                        if (binding != null && (privacy = binding.settingsButton) != null) {
                            privacyToggle = privacy.toggle;
                        } else {
                            privacyToggle = null;
                        }
                        if (privacyToggle != null) {
                            privacyToggle.setChecked(false);
                        }

                        ToolbarBinding binding1 = fragment.binding;
                        if (binding1 != null) {
                            TitleBinding title = binding1.titleView;
                            if (title != null) {
                                toggle = title.toggle;
                            }
                        }
                        if (toggle != null) {
                            toggle.setChecked(false);
                        }

                        // Started after both switches are reset, so they read off when the user
                        // comes back.
                        fragment.startActivity(new Intent(fragment.requireContext(), EnableFirstActivity.class));
                    } else {
                        // A fragment with no activity ignores the press, and the switch keeps the
                        // position the user gave it.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            boolean canDraw;
                            // canDraw records whether overlay permission is present. Without it,
                            // the permission request starts and the flip is skipped.
                            try {
                                if (!Settings.canDrawOverlays(activity)) {
                                    fragment.requestOverlayPermission();
                                    canDraw = false;
                                } else {
                                    canDraw = true;
                                }
                            } catch (Exception e) {
                                // Any Exception from the overlay check is treated as permission
                                // granted, so the flip still happens.
                                canDraw = true;
                            }

                            if (canDraw) {
                                ToolbarBinding binding = fragment.binding;
                                if (binding != null) {
                                    PrivacyBinding privacy = binding.settingsButton;
                                    if (privacy != null) {
                                        Switch privacyToggle = privacy.toggle;
                                        if (privacyToggle != null) {
                                            // The new state is the opposite of isActive and does
                                            // not depend on isChecked, so the switch position the
                                            // user reached is overwritten either way.
                                            boolean wasActive = fragment.isActive;
                                            Context context = fragment.getContext();
                                            if (context != null) {
                                                // Example: isActive true gives active false, so
                                                // value becomes "0", this switch is unchecked, and
                                                // the confirm branch below runs.
                                                boolean active = !wasActive;
                                                if (active) {
                                                    privacyToggle.setChecked(true);
                                                } else {
                                                    privacyToggle.setChecked(false);
                                                    value = "0";
                                                }

                                                // The stored value and isActive change here, before
                                                // any dialog. When turning off, both therefore
                                                // already read off while the dialog is showing.
                                                GameState.saveString(context, "active", value);
                                                fragment.isActive = active;
                                                if (active) {
                                                    Context context1 = fragment.getContext();
                                                    // The other switch is checked and the service
                                                    // started only when the service is not already
                                                    // running. If it is running, only the saved state
                                                    // changes.
                                                    if (context1 != null && !Permissions.isServiceRunning(context1)) {
                                                        ToolbarBinding binding1 = fragment.binding;
                                                        if (binding1 != null) {
                                                            TitleBinding title = binding1.titleView;
                                                            if (title != null) {
                                                                toggle = title.toggle;
                                                            }
                                                        }
                                                        if (toggle != null) {
                                                            toggle.setChecked(true);
                                                        }

                                                        // From API 26 the service starts in the foreground
                                                        // instead of startService.
                                                        if (Build.VERSION.SDK_INT >= 26) {
                                                            // A service started with startForegroundService must
                                                            // call startForeground within the platform's time
                                                            // limit.
                                                            ContextCompat.startForegroundService(fragment.requireContext(), new Intent(fragment.requireContext(), LiveService.class));
                                                        } else {
                                                            // Below API 26, a plain startService call is
                                                            // allowed.
                                                            fragment.requireContext().startService(new Intent(fragment.getContext(), LiveService.class));
                                                        }
                                                    }
                                                } else {
                                                    // Keep both switches on until the user confirms turning the lock off
                                                    ToolbarBinding binding1 = fragment.binding;
                                                    PrivacyBinding privacy1;
                                                    Switch privacyToggle1;
                                                    if (binding1 != null && (privacy1 = binding1.settingsButton) != null) {
                                                        privacyToggle1 = privacy1.toggle;
                                                    } else {
                                                        privacyToggle1 = null;
                                                    }
                                                    if (privacyToggle1 != null) {
                                                        privacyToggle1.setChecked(true);
                                                    }

                                                    ToolbarBinding binding2 = fragment.binding;
                                                    if (binding2 != null) {
                                                        TitleBinding title = binding2.titleView;
                                                        if (title != null) {
                                                            toggle = title.toggle;
                                                        }
                                                    }
                                                    if (toggle != null) {
                                                        toggle.setChecked(true);
                                                    }

                                                    // Passes 4 and 5 as the two dialog callbacks for
                                                    // this switch; the titleView switch passes 1 and 2
                                                    // instead.
                                                    Analytics.showConfirmDialog(fragment, new MainScreenAction(fragment, 4), new MainScreenAction(fragment, 5));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Overlay permission is lacking, so both switches are turned off
                                // while the permission request is pending.
                                ToolbarBinding binding = fragment.binding;
                                TitleBinding title;
                                Switch titleToggle;
                                if (binding != null && (title = binding.titleView) != null) {
                                    titleToggle = title.toggle;
                                } else {
                                    titleToggle = null;
                                }
                                if (titleToggle != null) {
                                    titleToggle.setChecked(false);
                                }

                                ToolbarBinding binding1 = fragment.binding;
                                if (binding1 != null) {
                                    PrivacyBinding privacy = binding1.settingsButton;
                                    if (privacy != null) {
                                        toggle = privacy.toggle;
                                    }
                                }
                                if (toggle != null) {
                                    toggle.setChecked(false);
                                }
                            }
                        }
                    }
                }
                // Ends handling for mode 0; without the return, control would fall through into
                // the default branch.
                return;
            }
            default: {
                // Same rules as mode 0, but the titleView switch is the one pressed, so the roles
                // of the two toggles are swapped.
                if (button.isPressed()) {
                    ToolbarBinding binding = fragment.binding;
                    if (binding != null) {
                        // The drawer closes before any check, even when the press is then
                        // rejected.
                        DrawerLayout drawer = binding.drawerLayout;
                        if (drawer != null) {
                            drawer.closeDrawers();
                        }
                    }

                    // Unlike mode 0, only the titleView switch is reset here; the settingsButton
                    // switch keeps its position.
                    if (!fragment.permissionsEnabled) {
                        ToolbarBinding binding1 = fragment.binding;
                        if (binding1 != null) {
                            TitleBinding title = binding1.titleView;
                            if (title != null) {
                                toggle = title.toggle;
                            }
                        }
                        if (toggle != null) {
                            toggle.setChecked(false);
                        }

                        fragment.startActivity(new Intent(fragment.requireContext(), EnableFirstActivity.class));
                    } else {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            boolean canDraw;
                            try {
                                // Same overlay rule as mode 0: if the permission is lacking, the
                                // request starts and the flip is skipped.
                                if (!Settings.canDrawOverlays(activity)) {
                                    fragment.requestOverlayPermission();
                                    canDraw = false;
                                } else {
                                    canDraw = true;
                                }
                            } catch (Exception e) {
                                canDraw = true;
                            }

                            if (canDraw) {
                                ToolbarBinding binding1 = fragment.binding;
                                if (binding1 != null) {
                                    TitleBinding title = binding1.titleView;
                                    if (title != null) {
                                        Switch titleToggle = title.toggle;
                                        if (titleToggle != null) {
                                            // Flips isActive as in mode 0. For example, isActive
                                            // false gives active true and value "1", and
                                            // LiveService starts if it is not running.
                                            boolean wasActive = fragment.isActive;
                                            Context context = fragment.getContext();
                                            if (context != null) {
                                                boolean active = !wasActive;
                                                if (active) {
                                                    titleToggle.setChecked(true);
                                                } else {
                                                    titleToggle.setChecked(false);
                                                    value = "0";
                                                }

                                                GameState.saveString(context, "active", value);
                                                fragment.isActive = active;
                                                if (active) {
                                                    Context context1 = fragment.getContext();
                                                    // Here the settingsButton switch is checked to
                                                    // match, since the titleView switch was the one
                                                    // pressed.
                                                    if (context1 != null && !Permissions.isServiceRunning(context1)) {
                                                        ToolbarBinding binding2 = fragment.binding;
                                                        if (binding2 != null) {
                                                            PrivacyBinding privacy = binding2.settingsButton;
                                                            if (privacy != null) {
                                                                toggle = privacy.toggle;
                                                            }
                                                        }
                                                        if (toggle != null) {
                                                            toggle.setChecked(true);
                                                        }

                                                        // Same API-level rule for starting the service as in
                                                        // mode 0.
                                                        if (Build.VERSION.SDK_INT >= 26) {
                                                            ContextCompat.startForegroundService(fragment.requireContext(), new Intent(fragment.requireContext(), LiveService.class));
                                                        } else {
                                                            fragment.requireContext().startService(new Intent(fragment.getContext(), LiveService.class));
                                                        }
                                                    }
                                                } else {
                                                    // Keep both switches on until the user confirms turning the lock off
                                                    ToolbarBinding binding2 = fragment.binding;
                                                    PrivacyBinding privacy;
                                                    Switch privacyToggle;
                                                    if (binding2 != null && (privacy = binding2.settingsButton) != null) {
                                                        privacyToggle = privacy.toggle;
                                                    } else {
                                                        privacyToggle = null;
                                                    }
                                                    if (privacyToggle != null) {
                                                        privacyToggle.setChecked(true);
                                                    }

                                                    ToolbarBinding binding3 = fragment.binding;
                                                    if (binding3 != null) {
                                                        TitleBinding title1 = binding3.titleView;
                                                        if (title1 != null) {
                                                            toggle = title1.toggle;
                                                        }
                                                    }
                                                    if (toggle != null) {
                                                        toggle.setChecked(true);
                                                    }

                                                    // Passes 1 and 2 as this switch's callback pair;
                                                    // mode 0 passes 4 and 5.
                                                    Analytics.showConfirmDialog(fragment, new MainScreenAction(fragment, 1), new MainScreenAction(fragment, 2));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Without overlay permission, both switches end up off.
                                ToolbarBinding binding1 = fragment.binding;
                                PrivacyBinding privacy;
                                Switch privacyToggle;
                                if (binding1 != null && (privacy = binding1.settingsButton) != null) {
                                    privacyToggle = privacy.toggle;
                                } else {
                                    privacyToggle = null;
                                }
                                if (privacyToggle != null) {
                                    privacyToggle.setChecked(false);
                                }

                                ToolbarBinding binding2 = fragment.binding;
                                if (binding2 != null) {
                                    TitleBinding title = binding2.titleView;
                                    if (title != null) {
                                        toggle = title.toggle;
                                    }
                                }
                                if (toggle != null) {
                                    toggle.setChecked(false);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
