/*
 * Shows QuestionChangeSim entries with a single layout and hands all per-row work to
 * QuestionChangeSimHolder. The TypingListener given to the constructor is passed to every holder,
 * and binding only forwards the position and item to holder.onBind.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.TypingListener
import com.welvovel.app.model.QuestionChangeSim
import com.welvovel.app.view.tabselfcare.holder.QuestionChangeSimHolder
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemQuestionChangeSimBinding

class QuestionChangeSimAdapter(val listener: TypingListener) : BaseBindingAdapter<QuestionChangeSim>() {
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_question_change_sim
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )
        // The cast relies on getLayoutRes returning item_question_change_sim for every view type.
        return QuestionChangeSimHolder(
            binding as ItemQuestionChangeSimBinding,
            listener = listener
        )
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        // The item is passed on exactly as getItem returns it, so the holder decides how to handle
        // its contents.
        holder.onBind(position, getItem(position))
    }
}
