/*
 * Keeps final references to the two named views of item_question_change_sim: edtAnswer, an
 * editable text field whose typed text can be read back, and tvQuestion, a text view. inflate
 * creates the tree and the binding together, and bind wraps an already inflated tree.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvario.selfcare.R;

public abstract class ItemQuestionChangeSimBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtAnswer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvQuestion;

  /**
   * Parameters follow alphabetical field order. The subclass must pass the edit text first and the
   * text view second.
   */
  protected ItemQuestionChangeSimBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText edtAnswer, androidx.appcompat.widget.AppCompatTextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAnswer = edtAnswer;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ItemQuestionChangeSimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_question_change_sim, root, attachToRoot);
  }

  @NonNull
  public static ItemQuestionChangeSimBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
