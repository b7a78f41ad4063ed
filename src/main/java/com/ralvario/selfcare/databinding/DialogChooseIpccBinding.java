/*
 * Holds typed references to the views of the dialog_choose_ipcc layout: a root linear layout with
 * five buttons and a nested video-call layout. Both inflate methods end in bind, which looks up
 * each child by id and either builds the holder or throws when one is absent. All fields are final
 * and set once in the private constructor, so a binding keeps pointing at one view tree.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;

public final class DialogChooseIpccBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as layoutRoot, because bind
   * passes the one root view into both constructor slots.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnChat;

  @NonNull
  public final AppCompatButton btnReceiveComplain;

  @NonNull
  public final AppCompatButton btnVideoCall;

  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final LinearLayoutCompat layoutVideoCall;

  private DialogChooseIpccBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCall, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnChat, @NonNull AppCompatButton btnReceiveComplain,
      @NonNull AppCompatButton btnVideoCall, @NonNull LinearLayoutCompat layoutRoot,
      @NonNull LinearLayoutCompat layoutVideoCall) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnChat = btnChat;
    this.btnReceiveComplain = btnReceiveComplain;
    this.btnVideoCall = btnVideoCall;
    this.layoutRoot = layoutRoot;
    this.layoutVideoCall = layoutVideoCall;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseIpccBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseIpccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params, and
    // attaching is done by hand below. When attachToParent is true the parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_choose_ipcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseIpccBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = com.ralvario.bradavio.R.id.btn_call;
      AppCompatButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_chat;
      AppCompatButton btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_receive_complain;
      AppCompatButton btnReceiveComplain = rootView.findViewById(id);
      if (btnReceiveComplain == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.btn_video_call;
      AppCompatButton btnVideoCall = rootView.findViewById(id);
      if (btnVideoCall == null) {
        break missingId;
      }

      // The root itself fills layoutRoot instead of a lookup. If the root is not a
      // LinearLayoutCompat, this cast throws ClassCastException before the layout_video_call check
      // runs.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = com.ralvario.bradavio.R.id.layout_video_call;
      LinearLayoutCompat layoutVideoCall = rootView.findViewById(id);
      if (layoutVideoCall == null) {
        break missingId;
      }

      return new DialogChooseIpccBinding((LinearLayoutCompat) rootView, btnCall, btnCancel, btnChat,
          btnReceiveComplain, btnVideoCall, layoutRoot, layoutVideoCall);
    }
    // This is reached only through a break, so id holds the first id whose lookup returned null.
    // Its resource name, in package:type/entry form, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
