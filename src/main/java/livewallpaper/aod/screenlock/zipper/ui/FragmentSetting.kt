/*
 * Settings activity that wires three switches and seven rows to indexed listener branches and
 * mirrors stored values into the switches. onResume reloads the password state and the switch
 * states from GameState each time the screen returns. Changes made on screens opened from these
 * rows therefore show here. passwordSet and passwordEnabled are public fields, refreshed before
 * any click can reach them.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.os.Bundle
import app.handlers.SettingActionRunnable
import app.handlers.SettingClickListener
import app.handlers.SettingSwitchListener
import app.receiver.BaseActivity
import com.google.android.gms.internal.ads.io1
import nb.SecuritySettingsBinding
import state.GameState

/** Settings screen: sound, vibration and password switches, and the rows that open the rest. */
class FragmentSetting : BaseActivity() {

    @JvmField var binding: SecuritySettingsBinding? = null
    @JvmField var adManager: io1? = null
    /** A PIN is stored. */
    @JvmField var passwordSet = false
    /** The password lock is on. */
    @JvmField var passwordEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SecuritySettingsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        adManager = io1.q(this)

        // These listeners are attached in onCreate, before onResume sets isChecked. When a stored
        // value differs from the switch's current state, that assignment also fires
        // SettingSwitchListener. The index picks the switch the listener handles.
        binding.soundSwitch.setOnCheckedChangeListener(SettingSwitchListener(this, 0))
        binding.vibrationSwitch.setOnCheckedChangeListener(SettingSwitchListener(this, 1))
        binding.firstToggle.setOnCheckedChangeListener(SettingSwitchListener(this, 2))

        binding.soundRow.setOnClickListener(SettingClickListener(this, 0))
        binding.speedRow.setOnClickListener(SettingClickListener(this, 1))
        binding.changePasswordRow.setOnClickListener(SettingClickListener(this, 2))
        binding.rateRow.setOnClickListener(SettingClickListener(this, 3))
        binding.shareRow.setOnClickListener(SettingClickListener(this, 4))
        binding.moreAppsRow.setOnClickListener(SettingClickListener(this, 5))
        binding.securityQuestionRow.setOnClickListener(SettingClickListener(this, 6))
        binding.backButton.setOnClickListener { SettingActionRunnable(this, 1).invoke() }
    }

    override fun onResume() {
        super.onResume()
        // A PIN counts as set only when the "pass" string is neither null nor empty.
        passwordSet = !GameState.getString(this, "pass").isNullOrEmpty()
        // The lock flag is a separate int, and only 1 means on. A PIN can therefore be stored
        // while the lock is off.
        passwordEnabled = GameState.getInt(this, "PasswordSet ") == 1
        // Sound and vibration follow the same rule: 1 means on and any other value means off.
        binding?.soundSwitch?.isChecked = GameState.getInt(this, "SoActivePref") == 1
        binding?.vibrationSwitch?.isChecked = GameState.getInt(this, "VibratActivePref") == 1
        binding?.firstToggle?.isChecked = passwordEnabled
    }
}
