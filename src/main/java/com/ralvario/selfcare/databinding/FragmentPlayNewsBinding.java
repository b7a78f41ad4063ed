/*
 * Wraps the fragment_play_news layout. bind looks up a list, four text views and a video player by
 * id, in that order, and hands them with the root to the private constructor. The inflate
 * overloads inflate the layout and delegate to bind, and getRoot returns the root that bind
 * received. Any absent id stops the lookups and raises an exception naming it, so every instance
 * has all six fields set.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public final class FragmentPlayNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final NormalGSYVideoPlayer videoPlayer;

  /**
   * Only bind calls this, and only after confirming that each view exists.
   */
  private FragmentPlayNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvNewsTitle,
      @NonNull AppCompatTextView tvTime, @NonNull NormalGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAuthor = tvAuthor;
    this.tvDescription = tvDescription;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind gets the layout's own root; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentPlayNewsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // id is assigned before each lookup and declared outside the block, so after a break it
    // identifies the failed view. With recycler_view present but tv_author absent, the break at
    // the second check leaves id equal to R.id.tv_author.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      NormalGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentPlayNewsBinding((ConstraintLayout) rootView, recyclerView, tvAuthor,
          tvDescription, tvNewsTitle, tvTime, videoPlayer);
    }
    // Turns the numeric id into its full resource name, which ends in id/tv_author in the example
    // above. The String reuses the block label's name, which Java allows because labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means inflate and bind never hand back a binding
    // with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
