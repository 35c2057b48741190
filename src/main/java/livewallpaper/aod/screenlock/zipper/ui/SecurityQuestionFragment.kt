/*
 * Lets the user pick a question from a spinner and type an answer. Both are saved to GameState
 * under "SecurityQuestion" and "SecurityAnswer" only when neither is blank, and the screen then
 * closes. Save reads selectedQuestion, which starts empty.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.handlers.SecurityQuestionSelectListener
import app.receiver.BaseActivity
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import com.skydoves.powerspinner.PowerSpinnerView
import state.GameState
import utils.Analytics

/** Security question: a question from the spinner and its answer, kept by Save. */
class SecurityQuestionFragment : BaseActivity() {

    @JvmField var selectedQuestion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_question)
        val spinner = findViewById<PowerSpinnerView>(R.id.questionSpinner)
        spinner.setItems(resources.getStringArray(R.array.security_questions).toList())
        spinner.setOnSpinnerItemSelectedListener<String>(SecurityQuestionSelectListener(this))
        val answer = findViewById<EditText>(R.id.answerInput)
        findViewById<View>(R.id.saveButton).setOnClickListener {
            // The answer is trimmed before both the check and the save. An answer of only spaces
            // therefore counts as empty, and stored answers carry no outer spaces.
            val text = answer.text.toString().trim()
            if (selectedQuestion.isEmpty() || text.isEmpty()) {
                Analytics.showMessage(this, getString(R.string.security_incomplete))
            } else {
                GameState.saveString(this, "SecurityQuestion", selectedQuestion)
                GameState.saveString(this, "SecurityAnswer", text)
                Analytics.showMessage(this, getString(R.string.security_saved))
                // The screen finishes only on success. After the incomplete message it stays open
                // with the entered text.
                finish()
            }
        }
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }
    }
}
