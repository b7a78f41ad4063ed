/*
 * Runs a timed multiple-choice quiz inside one fragment, switching between a start screen, a
 * question screen and a buy-question screen by toggling layout visibility. GoloViewModel does the
 * loading, answering and purchasing, and reports back through the GoloNavigator callbacks this
 * class overrides, such as onLoadedQuestion, onAnswerQuestion and onBuyQuestionSuccessfully. A
 * question runs like this: onLoadedQuestion fills the views and starts a 15 s answer timer, a tap
 * selects an answer, and the next button or the timer's end submits it. onAnswerQuestion then
 * colours the buttons and either loads more, starts a 5 s next-question timer or offers to buy
 * more questions. The fields currentAnswer, currentQuestion, isTimeout, isAnswer and currentScreen
 * carry state between these steps, and initData must run before initView because initView uses the
 * lateinit viewModel.
 */
package com.welvovel.app.view.golo

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.GoloNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.model.QuestionGoloModel
import com.welvovel.app.utils.Constants
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.openGoloInvite
import com.welvovel.app.utils.openGoloResult
import com.welvovel.app.utils.openGoloTutorial
import com.welvovel.app.utils.visible
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_golo.*

class GoloFragment : BaseFragment(), GoloNavigator {

    // Position (1 to 4) of the answer button currently selected, or -1 when none is. It is passed
    // as the chosen answer to answerQuestion, and onAnswerQuestion checks it against 0 to tell a
    // real pick from a timeout with no pick.
    private var currentAnswer = -1
    // Answer window in milliseconds; dividing by 1000 gives the "15" written into tv_count_down
    // whenever a question screen is reset.
    private val TIME_ANSWER_QUESTION = 15000L
    private val TIME_NEXT_QUESTION = 5000L
    // Answer timer ticking every second; each tick writes the whole seconds left (for example 9400
    // ms becomes "9") and hides the correct/wrong icons so only the count shows. Every callback
    // returns early when isCanShowDialog() is false, so no views are touched then.
    private val countDownAnswerQuestion: CountDownTimer = object : CountDownTimer(
        TIME_ANSWER_QUESTION, 1000
    ) {
        override fun onTick(leftTimeInMilliseconds: Long) {
            if (!isCanShowDialog()) {
                return
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_count_down).text =
                (leftTimeInMilliseconds / 1000).toString()
            tv_count_down.visibility = View.VISIBLE
            iv_correct.visibility = View.GONE
            iv_wrong.visibility = View.GONE
        }

        // On expiry the question is marked timed out, which makes the answer listeners ignore
        // further taps, and whatever is in currentAnswer (possibly -1) is submitted with the last
        // flag false. The next button submits with true instead. Nothing is submitted when
        // currentQuestion is null.
        override fun onFinish() {
            if (!isCanShowDialog()) {
                return
            }
            isTimeout = true
            tv_count_down.text = "0"
            tv_count_down.visibility = View.VISIBLE
            iv_correct.visibility = View.GONE
            iv_wrong.visibility = View.GONE
            currentQuestion?.let {
                viewModel.answerQuestion(
                    null,
                    it.id,
                    it.questionCode,
                    it.content,
                    it.answerCorrect,
                    currentAnswer,
                    false
                )
            }
        }
    }

    // Delay between a shown result and the next question; each tick rewrites the next_question
    // label with the seconds left, and onFinish clears the label and asks the view model for the
    // next question.
    private val countDownNextQuestion: CountDownTimer = object : CountDownTimer(
        TIME_NEXT_QUESTION, 1000
    ) {
        override fun onTick(leftTimeInMilliseconds: Long) {
            if (!isCanShowDialog()) {
                return
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_next_question).text =
                requireContext().getString(
                    R.string.next_question,
                    leftTimeInMilliseconds / 1000
                )
        }

        override fun onFinish() {
            if (!isCanShowDialog()) {
                return
            }
            tv_next_question.text = ""
            tv_next_question.visibility = View.GONE
            viewModel.loadQuestion()
        }
    }

    // Fixed 3 s delay with no tick work, started by onBuyQuestionSuccessfully; when it ends it
    // calls loadRemain(2) on the view model.
    private val countDownAutoLoadRemain: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(leftTimeInMilliseconds: Long) {

        }

        override fun onFinish() {
            if (!isCanShowDialog()) {
                return
            }
            viewModel.loadRemain(2)
        }
    }

    // Set by the answer timer's onFinish and cleared when a question screen is shown; while true,
    // answer taps are ignored.
    var isTimeout = false
    private var currentQuestion: QuestionGoloModel? = null
    // Set true by onAnswerQuestion once a result is on screen; the next button reads it to decide
    // between submitting the current pick and moving on.
    var isAnswer = false

    // Screen now shown, read by the back button; it is first assigned by onShowScreenStart, which
    // initView calls before any listener can fire.
    private lateinit var currentScreen: Constants.GoloScreen

    private var mediaPlayer: MediaPlayer? = null
    override fun getLayoutId() = R.layout.fragment_golo
    private lateinit var viewModel: GoloViewModel

    // Creates the view model scoped to this fragment; initView dereferences it, so this has to run
    // first.
    override fun initData() {
        viewModel = ViewModelProvider(this).get(GoloViewModel::class.java)
    }

    override fun initView() {
        // Gives the view model its activity and this navigator before any button can start a view
        // model request that reports back.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)

        btn_close.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })

        // Back behaviour depends on the screen: during a question it asks for confirmation first,
        // from the buy screen it stops the timers and returns to start, and on the start screen it
        // leaves.
        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                hideKeyboard(lifecycleActivity)
                if (currentScreen == Constants.GoloScreen.Question) {
                    showDialogExitGame()
                } else {
                    cancelCountDownTime()
                    if (currentScreen != Constants.GoloScreen.Start) {
                        onShowScreenStart()
                    } else {
                        checkLastStackAndFinish(lifecycleActivity)
                    }
                }
            }
        })

        onShowScreenStart()

        // Timers are stopped before asking to play, so a countdown left from an earlier round
        // cannot fire into the new one.
        btn_start_game.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                cancelCountDownTime()
                viewModel.onClickPlay()
            }
        })

        btn_register.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                viewModel.buyQuestion(true)
            }
        })

        btn_tutorial.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                lifecycleActivity.openGoloTutorial()
            }
        })

        btn_result.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                lifecycleActivity.openGoloResult()
            }
        })

        btn_invite.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                lifecycleActivity.openGoloInvite()
            }
        })

        // Tapping the already selected answer, or any answer after a timeout, does nothing.
        // Otherwise the previously selected button is reset to neutral, this one is highlighted,
        // and the next button appears. For example, with currentAnswer 3, a tap here resets
        // tv_answer_3, highlights tv_answer_1 and sets currentAnswer to 1. After a result,
        // onAnswerQuestion marks the buttons not clickable, so taps stop arriving here.
        tv_answer_1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (currentAnswer == 1 || isTimeout) {
                    return
                }
                when (currentAnswer) {
                    1 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1))
                    }
                    2 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2))
                    }
                    3 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3))
                    }
                    4 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4))
                    }
                }
                setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1), isSelected = true)
                requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                    View.VISIBLE
                currentAnswer = 1
            }
        })

        // Same selection flow as the first answer button, for position 2.
        tv_answer_2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (currentAnswer == 2 || isTimeout) {
                    return
                }
                when (currentAnswer) {
                    1 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1))
                    }
                    2 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2))
                    }
                    3 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3))
                    }
                    4 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4))
                    }
                    else -> {}
                }
                setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2), isSelected = true)
                requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                    View.VISIBLE
                currentAnswer = 2
            }
        })

        // Same selection flow as the first answer button, for position 3.
        tv_answer_3.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (currentAnswer == 3 || isTimeout) {
                    return
                }
                when (currentAnswer) {
                    1 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1))
                    }
                    2 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2))
                    }
                    3 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3))
                    }
                    4 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4))
                    }
                }
                setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3), isSelected = true)
                requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                    View.VISIBLE
                currentAnswer = 3
            }
        })

        // Same selection flow as the first answer button, for position 4.
        tv_answer_4.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (currentAnswer == 4 || isTimeout) {
                    return
                }
                when (currentAnswer) {
                    1 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1))
                    }
                    2 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2))
                    }
                    3 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3))
                    }
                    4 -> {
                        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4))
                    }
                }
                setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4), isSelected = true)
                requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                    View.VISIBLE
                currentAnswer = 4
            }
        })

        // The next button plays two roles. Before a result it submits the current pick with the
        // last flag true. After a result (isAnswer) it skips the rest of the 5 s wait, or opens
        // the buy dialog when no questions remain. In both cases it hides itself and stops the
        // answer timer first, so that timer cannot submit a second time.
        btn_next_question.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                v.visibility = View.GONE
                countDownAnswerQuestion.cancel()
                if (isAnswer) {
                    countDownNextQuestion.cancel()
                    if (viewModel.totalRemainingQuestions > 0) {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text =
                            requireContext().getString(
                                R.string.remaining_question,
                                viewModel.totalRemainingQuestions
                            )
                        requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                            View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.tv_next_question).visibility =
                            View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.tv_next_question).text =
                            requireContext().getString(
                                R.string.next_question,
                                5
                            )
                        // Calling onFinish directly loads the next question at once through the
                        // same guard and loadQuestion call the timer would have used; the timer
                        // itself was cancelled just above.
                        countDownNextQuestion.onFinish()
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text =
                            requireContext().getString(R.string.remaining_question, 0)
                        requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                            View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.tv_next_question).visibility =
                            View.GONE
                        onShowDialogBuyQuestion()
                    }
                } else {
                    currentQuestion?.let {
                        viewModel.answerQuestion(
                            null,
                            it.id,
                            it.questionCode,
                            it.content,
                            it.answerCorrect,
                            currentAnswer,
                            true
                        )
                    }
                }
            }
        })

        // Each package button pairs a question count with a package code, and the code is passed
        // unchanged to buyQuestion once the user confirms.
        btn_package_question_1.setOnClickListener {
            showDialogBuyMoreQuestions(5, "MINUS1");
        }

        btn_package_question_2.setOnClickListener {
            showDialogBuyMoreQuestions(10, "MINUS2");
        }

        btn_package_question_3.setOnClickListener {
            showDialogBuyMoreQuestions(20, "MINUS3");
        }

        btn_package_question_4.setOnClickListener {
            showDialogBuyMoreQuestions(40, "MINUS4");
        }

        btn_package_question_5.setOnClickListener {
            showDialogBuyMoreQuestions(100, "MINUS5");
        }

        // Background artwork behind all three screens.
        ImageLoader.loadResource(iv_super_golo, R.drawable.ic_bg_golo)
    }

    // Loading overlay shown while a purchase result is pending; onShowScreenStart hides it again.
    override fun showLoading() {
        visible(requireView().findViewById(R.id.loading_view))
    }

    override fun hideLoading() {
        gone(requireView().findViewById(R.id.loading_view))
    }

    // Full reset to the start screen: any pending view model request is cancelled, both game
    // timers are stopped, the selection and question are cleared, all answer buttons return to
    // neutral colours, and both flags are reset. The isInitialized check keeps the call from
    // throwing if this runs before initData has assigned viewModel.
    override fun onShowScreenStart() {
        hideLoading()
        if (this::viewModel.isInitialized) {
            viewModel.cancelLastRequest()
        }

        iv_super_golo.visibility = View.VISIBLE
        tv_title.visibility = View.GONE
        tv_title.text = ""
        iv_logo_top.visibility = View.VISIBLE
        layout_start.visibility = View.VISIBLE
        layout_question.visibility = View.GONE
        layout_buy_question.visibility = View.GONE
        btn_close.visibility = View.VISIBLE
        btn_back.visibility = View.GONE
        countDownAnswerQuestion.cancel()
        countDownNextQuestion.cancel()
        currentAnswer = -1
        currentQuestion = null
        tv_count_down.text = (TIME_ANSWER_QUESTION / 1000).toString()
        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1))
        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2))
        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3))
        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4))
        isTimeout = false
        isAnswer = false
        currentScreen = Constants.GoloScreen.Start
    }

    // Shows the package list with a back button instead of close; the game timers are stopped and
    // the selection cleared, but the auto-load timer is left running.
    override fun onShowScreenBuyQuestion() {
        iv_super_golo.visibility = View.VISIBLE
        tv_title.visibility = View.GONE
        tv_title.text = ""
        iv_logo_top.visibility = View.VISIBLE
        layout_start.visibility = View.GONE
        layout_question.visibility = View.GONE
        layout_buy_question.visibility = View.VISIBLE
        btn_close.visibility = View.GONE
        btn_back.visibility = View.VISIBLE
        countDownAnswerQuestion.cancel()
        countDownNextQuestion.cancel()
        currentAnswer = -1
        currentQuestion = null
        currentScreen = Constants.GoloScreen.BuyQuestion
    }

    // Prepares the question layout: answer taps are re-enabled after onAnswerQuestion disabled
    // them, and the colours, selection and count label are reset. It does not start the answer
    // timer; onLoadedQuestion starts it after filling in the content.
    override fun onShowScreenQuestion() {
        iv_super_golo.visibility = View.VISIBLE
        tv_title.visibility = View.GONE
        tv_title.text = ""
        iv_logo_top.visibility = View.GONE
        layout_start.visibility = View.GONE
        layout_question.visibility = View.VISIBLE
        btn_close.visibility = View.GONE
        btn_back.visibility = View.VISIBLE
        requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
            View.GONE
        layout_buy_question.visibility = View.GONE
        tv_next_question.visibility = View.GONE
        tv_next_question.text = ""
        tv_answer_1.isClickable = true
        tv_answer_2.isClickable = true
        tv_answer_3.isClickable = true
        tv_answer_4.isClickable = true
        currentAnswer = -1
        tv_count_down.text = (TIME_ANSWER_QUESTION / 1000).toString()
        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1))
        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2))
        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3))
        setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4))
        isTimeout = false
        isAnswer = false
        currentScreen = Constants.GoloScreen.Question
    }

    // All three timers are cancelled first, so a pending next-question or auto-load timer cannot
    // trigger a second load over this question. The model is stored before the screen reset
    // because onShowScreenQuestion does not clear it. An answer whose text is empty hides its
    // button, so a two-option question shows only buttons 1 and 2.
    override fun onLoadedQuestion(model: QuestionGoloModel) {
        cancelCountDownTime()
        currentQuestion = model
        onShowScreenQuestion()

        requireView().findViewById<RoundTextView>(R.id.tv_answer_1).text = model.answer1
        requireView().findViewById<RoundTextView>(R.id.tv_answer_1).visibility =
            if (StringUtils.isEmpty(model.answer1)) View.GONE else View.VISIBLE

        requireView().findViewById<RoundTextView>(R.id.tv_answer_2).text = model.answer2
        requireView().findViewById<RoundTextView>(R.id.tv_answer_2).visibility =
            if (StringUtils.isEmpty(model.answer2)) View.GONE else View.VISIBLE

        requireView().findViewById<RoundTextView>(R.id.tv_answer_3).text = model.answer3
        requireView().findViewById<RoundTextView>(R.id.tv_answer_3).visibility =
            if (StringUtils.isEmpty(model.answer3)) View.GONE else View.VISIBLE

        requireView().findViewById<RoundTextView>(R.id.tv_answer_4).text = model.answer4
        requireView().findViewById<RoundTextView>(R.id.tv_answer_4).visibility =
            if (StringUtils.isEmpty(model.answer4)) View.GONE else View.VISIBLE

        requireView().findViewById<AppCompatTextView>(R.id.tv_question).text =
            model.content

        // The timer starts only after the question and answers are in place, so the full 15 s
        // applies to visible content.
        countDownAnswerQuestion.start()
        isTimeout = false
        // A count of zero or below is shown as 0; for example, -1 remaining displays as 0.
        if (viewModel.totalRemainingQuestions > 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text =
                requireContext().getString(R.string.remaining_question, viewModel.totalRemainingQuestions)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text =
                requireContext().getString(R.string.remaining_question, 0)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.VISIBLE
    }

    // Shows the result of a submission. The sound is chosen by correctness, the answer buttons are
    // disabled, and isAnswer is set so the next button now moves on instead of submitting again.
    // The remaining count then decides what follows.
    override fun onAnswerQuestion(
        isCorrectAnswer: Boolean,
        correctAnswerPosition: Int,
        statistics: Int,
        autoLoadQuestion: Boolean
    ) {
        isAnswer = true
        if (isCorrectAnswer) {
            playCorrectSound()
        } else {
            playWrongSound()
        }
        countDownNextQuestion.cancel()
        requireView().findViewById<RoundTextView>(R.id.tv_answer_1).isClickable = false
        requireView().findViewById<RoundTextView>(R.id.tv_answer_2).isClickable = false
        requireView().findViewById<RoundTextView>(R.id.tv_answer_3).isClickable = false
        requireView().findViewById<RoundTextView>(R.id.tv_answer_4).isClickable = false

        // A correct result counts only when a button was picked. A timeout with currentAnswer -1
        // always takes the wrong branch, where no chosen button matches but the correct position
        // is still shown in green. For example, a pick of 2 with correct position 4 marks button 2
        // red and button 4 green.
        if (isCorrectAnswer && currentAnswer > 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_count_down).visibility =
                View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.iv_correct).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.iv_wrong).visibility = View.GONE
            when (currentAnswer) {
                1 -> {
                    setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1), isCorrect = true)
                }
                2 -> {
                    setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2), isCorrect = true)
                }
                3 -> {
                    setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3), isCorrect = true)
                }
                4 -> {
                    setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4), isCorrect = true)
                }
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_count_down).visibility =
                View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.iv_correct).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.iv_wrong).visibility = View.VISIBLE

            when (currentAnswer) {
                1 -> {
                    setupButtonAnswer(requireView().findViewById(R.id.tv_answer_1), isWrong = true)
                }
                2 -> {
                    setupButtonAnswer(requireView().findViewById(R.id.tv_answer_2), isWrong = true)
                }
                3 -> {
                    setupButtonAnswer(requireView().findViewById(R.id.tv_answer_3), isWrong = true)
                }
                4 -> {
                    setupButtonAnswer(requireView().findViewById(R.id.tv_answer_4), isWrong = true)
                }
            }

            when (correctAnswerPosition) {
                1 -> {
                    setupButtonAnswer(
                        requireView().findViewById(R.id.tv_answer_1),
                        isCorrect = true
                    )
                }
                2 -> {
                    setupButtonAnswer(
                        requireView().findViewById(R.id.tv_answer_2),
                        isCorrect = true
                    )
                }
                3 -> {
                    setupButtonAnswer(
                        requireView().findViewById(R.id.tv_answer_3),
                        isCorrect = true
                    )
                }
                4 -> {
                    setupButtonAnswer(
                        requireView().findViewById(R.id.tv_answer_4),
                        isCorrect = true
                    )
                }
            }
        }

        // With questions left, auto-load hides the next controls and calls loadRemain(3);
        // otherwise the next button and a 5 s countdown appear, and either one leads to the next
        // question. With none left, the title shows 0 and the end-of-turn dialog opens.
        if (viewModel.totalRemainingQuestions > 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text =
                requireContext().getString(
                    R.string.remaining_question,
                    viewModel.totalRemainingQuestions
                )

            if (autoLoadQuestion) {
                requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                    View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_next_question).visibility =
                    View.GONE
                viewModel.loadRemain(3)
            } else {
                requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_next_question).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_next_question).text =
                    requireContext().getString(
                        R.string.next_question,
                        5
                    )
                countDownNextQuestion.start()
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text =
                requireContext().getString(R.string.remaining_question, 0)
            requireView().findViewById<RoundTextView>(R.id.btn_next_question).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tv_next_question).visibility =
                View.GONE
            onShowDialogBuyQuestion()
        }
    }

    // Shows the loading overlay, then waits 3 s through countDownAutoLoadRemain before asking the
    // view model to load the remaining questions.
    override fun onBuyQuestionSuccessfully() {
        showLoading()
        countDownAutoLoadRemain.start()
    }

    // Informational dialog whose positive action does nothing; it can be dismissed and is skipped
    // entirely when isCanShowDialog() is false.
    override fun onShowDialogInactive() {
        if (!isCanShowDialog()) {
            return
        }
        val dialog = DialogConfirm.newInstance(
            getString(R.string.title_popup_status_golo),
            getString(R.string.msg_popup_status_golo),
            1,
            R.string.no,
            R.string.ok
        )
        dialog.isCancelable = true
        dialog.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(obj: Any?) {

            }
        }

        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    // End-of-turn dialog that cannot be dismissed without a choice; confirming switches to the
    // buy-question screen, and the other choice leaves the current screen as it is.
    override fun onShowDialogBuyQuestion() {
        if (!isCanShowDialog()) {
            return
        }
        val dialog = DialogConfirm.newInstance(
            "",
            getString(R.string.msg_popup_end_of_turn_golo),
            1,
            R.string.no,
            R.string.ok
        )
        dialog.isCancelable = false
        dialog.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(obj: Any?) {
                onShowScreenBuyQuestion()
            }
        }

        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    // Colours one answer button. Flags are checked in the order correct, wrong, selected, neutral,
    // so only the first true flag applies. Correct and wrong use white text on their own
    // backgrounds, while selected and neutral both use deep_orange_400 text. Colours are resolved
    // through the App.instance context, not the fragment's.
    private fun setupButtonAnswer(
        textView: RoundTextView,
        isCorrect: Boolean = false,
        isWrong: Boolean = false,
        isSelected: Boolean = false
    ) {
        if (isCorrect) {
            textView.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.instance,
                    R.color.bg_answer_correct
                )
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    com.ipccsupportsdk.R.color.white
                )
            )
        } else if (isWrong) {
            textView.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.instance,
                    R.color.bg_answer_wrong
                )
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    com.ipccsupportsdk.R.color.white
                )
            )
        } else if (isSelected) {
            textView.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.instance,
                    R.color.bg_answer_selected
                )
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.deep_orange_400
                )
            )
        } else {
            textView.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.instance,
                    com.ipccsupportsdk.R.color.white
                )
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.deep_orange_400
                )
            )
        }
    }

    // Confirms a package purchase, with the question count formatted into the message. On yes it
    // calls buyQuestion(false, packageCode), while the register button calls buyQuestion(true)
    // with no code.
    private fun showDialogBuyMoreQuestions(totalQuestion: Int, packageCode: String) {
        val dialog = DialogConfirm.newInstance(
            getString(R.string.title_popup_buy_question_golo),
            getString(R.string.msg_popup_buy_question_golo, totalQuestion),
            0,
            R.string.no,
            R.string.yes
        )
        dialog.isCancelable = true
        dialog.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(obj: Any?) {
                viewModel.buyQuestion(false, packageCode)
            }
        }

        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    // Asks before abandoning a question in progress; confirming stops every timer and resets to
    // the start screen, which also clears the current question and selection.
    private fun showDialogExitGame() {
        val dialog = DialogConfirm.newInstance(
            getString(R.string.title_popup_buy_question_golo),
            getString(R.string.msg_exit_game_golo),
            0,
            R.string.cancel,
            R.string.exit
        )
        dialog.isCancelable = true
        dialog.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(obj: Any?) {
                cancelCountDownTime()
                onShowScreenStart()
            }
        }

        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    // Runs the btn_back listener, so a back action from outside follows the same screen-dependent
    // rules.
    fun onClickBack() {
        btn_back.callOnClick()
    }

    // Stops all three timers; cancelling a timer that is not running has no effect, so this is
    // called freely before starting play, loading a question or leaving a screen.
    fun cancelCountDownTime() {
        countDownAnswerQuestion.cancel()
        countDownNextQuestion.cancel()
        countDownAutoLoadRemain.cancel()
    }

    // stop() is wrapped because MediaPlayer throws when stopped in some states; release() runs
    // regardless, and the field is nulled so the next sound builds a new player.
    private fun stopSound() {
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (ignored: Exception) {
            }
            it.release()
        }
        mediaPlayer = null
    }

    // Frees the media player before the fragment is destroyed, so a sound still playing does not
    // keep holding the player.
    override fun onDestroy() {
        stopSound()
        super.onDestroy()
    }

    // Releases any previous player before creating a new one, so correct and wrong sounds never
    // overlap; nothing plays when isCanShowDialog() is false.
    private fun playCorrectSound() {
        if (!isCanShowDialog()) {
            return
        }
        stopSound()
        mediaPlayer = MediaPlayer.create(lifecycleActivity!!, R.raw.golo_correct_answer)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()
    }

    // Same as playCorrectSound, using the wrong-answer sound resource.
    private fun playWrongSound() {
        if (!isCanShowDialog()) {
            return
        }
        stopSound()
        mediaPlayer = MediaPlayer.create(lifecycleActivity!!, R.raw.golo_wrong_answer)
        mediaPlayer!!.isLooping = false
        mediaPlayer!!.start()
    }
}
