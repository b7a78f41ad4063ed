/*
 * Shows one security question with an editable answer and reports each edit to the TypingListener
 * with the row's position. The watcher is added once in init and reads currentPosition and
 * isBinding, which onBind updates. A recycled row therefore reports edits under the position it
 * was most recently bound to.
 */
package com.welvovel.app.view.tabselfcare.holder

import android.text.Editable
import android.text.TextWatcher
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.TypingListener
import com.welvovel.app.model.QuestionChangeSim
import com.ralvario.selfcare.databinding.ItemQuestionChangeSimBinding

/**
 * One security question of the SIM change form; each edit of the answer is reported with the
 * row's position.
 */
class QuestionChangeSimHolder(
    binding: ItemQuestionChangeSimBinding,
    val listener: TypingListener
) : BaseBindingViewHolder<ItemQuestionChangeSimBinding>(binding) {

    /**
     * Stays -1 until the first onBind with a QuestionChangeSim, so edits made before that are not
     * reported.
     */
    private var currentPosition = -1
    private var isBinding = false

    init {
        binding.edtAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!isBinding && currentPosition >= 0) listener.typing(currentPosition, s?.toString() ?: "")
            }
        })
    }

    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is QuestionChangeSim) {
            currentPosition = position
            // setText fires afterTextChanged. The flag stops the model's stored answer from being
            // reported back as if it were typed.
            isBinding = true
            binding.tvQuestion.text = model.question
            binding.edtAnswer.setText(model.answer ?: "")
            isBinding = false
        }
    }
}
