/*
 * Runs a screen where the user types a four-digit PIN twice and, if both entries match, stores it
 * through GameState. onCreate inflates the layout, applies the shared background, makes the io1
 * calls only when io1.q returns non-null, gives each keypad button a PasswordKeypadClickListener
 * with its own code, and fetches the vibrator. handleDigit redraws the four dots from a count, and
 * at four it either stores the first entry or compares the second entry with it. currentInput,
 * firstPassword and dotCount carry the state between calls.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import app.receiver.BaseActivity
import com.google.android.gms.internal.ads.io1
import com.google.android.gms.internal.ads.pj1
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import nb.ApplyPasswordBinding
import app.handlers.PasswordKeypadClickListener
import livewallpaper.aod.screenlock.zipper.MainActivity
import state.GameState
import utils.Analytics

class FragmentApplyPassword : BaseActivity() {

    var binding: ApplyPasswordBinding?=null

    @JvmField var currentInput = ""
    /**
     * Holds the first complete entry until the confirming entry is compared with it; emptied on
     * mismatch.
     */
    var firstPassword = ""
    /**
     * Counts complete four-digit entries in the current cycle: 0 means none yet, 1 means
     * firstPassword holds the first entry.
     */
    var dotCount = 0

    /**
     * handleDigit vibrates on every call, so it must not run before onCreate reaches the
     * assignment at the end of the try block.
     */
    lateinit var vibrator: Vibrator
    var adHelper: io1?=null

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplyPasswordBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        try{
            adHelper = io1.q(this)
            binding?.root?.setBackgroundResource(MainActivity.backgroundResId)

            // The io1 calls run only when io1.q returned an instance, but they are made through
            // io1 itself and not through adHelper.
            if (adHelper != null) {
                io1.E()
                io1.A(this@FragmentApplyPassword,
                    Analytics.adUnitId,
                    Analytics.adUnitIdBackup,
                    pj1(2, this@FragmentApplyPassword),
                )
            }
            setupClickListeners()
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun setupClickListeners() {

        // Title
        binding?.toolbar?.titleView?.text = getString(R.string.set_pin)

        // The second argument is a code for PasswordKeypadClickListener and does not match the
        // button's label (goldNum0 gets 6, goldNum9 gets 1), so each code must stay paired with
        // its button.
        binding?.toolbar?.settingsButton?.setOnClickListener(PasswordKeypadClickListener(this,0))
        binding?.toolbar?.backButton?.let { Analytics.bindClick(it) { finish() } }

        binding?.goldNum3?.setOnClickListener(PasswordKeypadClickListener(this,3))
        binding?.goldNum4?.setOnClickListener(PasswordKeypadClickListener(this,4))
        binding?.goldNum5?.setOnClickListener(PasswordKeypadClickListener(this,5))
        binding?.goldNum0?.setOnClickListener(PasswordKeypadClickListener(this,6))
        binding?.goldNum1?.setOnClickListener(PasswordKeypadClickListener(this,7))
        binding?.goldNum2?.setOnClickListener(PasswordKeypadClickListener(this,8))
        binding?.goldNum6?.setOnClickListener(PasswordKeypadClickListener(this,9))
        binding?.goldNum7?.setOnClickListener(PasswordKeypadClickListener(this,10))
        binding?.goldNum8?.setOnClickListener(PasswordKeypadClickListener(this,11))
        binding?.goldNum9?.setOnClickListener(PasswordKeypadClickListener(this,1))
        // Back key
        binding?.goldBackBtn?.setOnClickListener(PasswordKeypadClickListener(this,2))
    }


    /**
     * Takes four drawable ids and applies them to the dots from left to right.
     */
    fun setDotImages(first: Int, second: Int, third: Int, fourth: Int) {
        binding?.dotGold1?.setImageResource(first)
        binding?.goldDot2?.setImageResource(second)
        binding?.goldDot3?.setImageResource(third)
        binding?.goldDot4?.setImageResource(fourth)
    }

    /** Fills the dots for the number of entered digits; the fourth digit completes an entry. */
    fun handleDigit(digit: Int) {
        vibrator.vibrate(100)
        // The argument selects how many dots are filled; values other than 0 to 4 only vibrate and
        // change nothing.
        when (digit) {

            0 -> setDotImages(
                R.drawable.gold_unfill_dot,
                R.drawable.gold_unfill_dot,
                R.drawable.gold_unfill_dot,
                R.drawable.gold_unfill_dot
            )

            1 -> setDotImages(
                R.drawable.gold_fill_dot,
                R.drawable.gold_unfill_dot,
                R.drawable.gold_unfill_dot,
                R.drawable.gold_unfill_dot
            )

            2 -> setDotImages(
                R.drawable.gold_fill_dot,
                R.drawable.gold_fill_dot,
                R.drawable.gold_unfill_dot,
                R.drawable.gold_unfill_dot
            )

            3 -> setDotImages(
                R.drawable.gold_fill_dot,
                R.drawable.gold_fill_dot,
                R.drawable.gold_fill_dot,
                R.drawable.gold_unfill_dot
            )

            4 -> {

                setDotImages(
                    R.drawable.gold_fill_dot,
                    R.drawable.gold_fill_dot,
                    R.drawable.gold_fill_dot,
                    R.drawable.gold_fill_dot
                )

                // Example: entering 1234 makes dotCount 1 and stores "1234"; entering 1234 again
                // makes it 2, and the match saves the PIN and closes the screen.
                dotCount++

                if (dotCount == 1) {
                    binding?.goldPasswordId?.text = getString(R.string.re_enter_pass)
                    firstPassword = currentInput
                    currentInput = ""
                    binding?.goldPasswordId?.text = getString(R.string.enter_your_pin_code_again)
                    binding?.toolbar?.titleView?.text = getString(R.string.confirm_pin)

                } else if (dotCount == 2) {

                    // currentInput is cleared before the comparison, so the next attempt starts
                    // empty whatever the outcome.
                    val password = currentInput
                    currentInput = ""

                    if (password == firstPassword) {
                       GameState.saveString(this, "PasswordSet ", "1")
                       GameState.saveString(this, "pass", firstPassword)
                        Analytics.showMessage(this, "password is applied successfully")
                        finish()
                    } else {
                        binding?.goldPasswordId?.text = getString(R.string.set_password)
                        // After a mismatch the cycle restarts: the next four digits are stored as
                        // a new first entry, not compared.
                        dotCount = DEFAULT_VALUE
                        firstPassword = ""
                        Analytics.showMessage(this, "Password Mismatch")

                    }
                }

                // All four dots are cleared after every completed entry, whether it was stored,
                // matched or rejected.
                setDotImages(
                    R.drawable.gold_unfill_dot,
                    R.drawable.gold_unfill_dot,
                    R.drawable.gold_unfill_dot,
                    R.drawable.gold_unfill_dot
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
