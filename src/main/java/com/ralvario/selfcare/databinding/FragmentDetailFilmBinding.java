/*
 * Binds the film detail layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up thirteen child views by id and stores them,
 * with the root, in an immutable instance. Inflating fresh views and binding an existing root both
 * end in bind, so one missing-view check covers both paths. getRoot hands the top ConstraintLayout
 * to whatever displays the screen.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvario.selfcare.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public final class FragmentDetailFilmBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the interface's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRelate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvActor;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvDatetime;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDirector;

  @NonNull
  public final AppCompatTextView tvReleaseYear;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleBox;

  /**
   * Video player widget from the GSY library. bind requires it like the other fields, so a layout
   * without a video_player view cannot be bound at all.
   */
  @NonNull
  public final NormalGSYVideoPlayer videoPlayer;

  /**
   * Private so that instances come only from bind, after every view has been found non-null. The
   * constructor itself stores the references without checking them.
   */
  private FragmentDetailFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRelate, @NonNull RecyclerView recyclerView,
      @NonNull Space spaceBottom, @NonNull AppCompatTextView tvActor,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvDatetime, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDirector, @NonNull AppCompatTextView tvReleaseYear,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleBox,
      @NonNull NormalGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.layoutRelate = layoutRelate;
    this.recyclerView = recyclerView;
    this.spaceBottom = spaceBottom;
    this.tvActor = tvActor;
    this.tvCategory = tvCategory;
    this.tvCountry = tvCountry;
    this.tvDatetime = tvDatetime;
    this.tvDesc = tvDesc;
    this.tvDirector = tvDirector;
    this.tvReleaseYear = tvReleaseYear;
    this.tvTitle = tvTitle;
    this.tvTitleBox = tvTitleBox;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, the root's own
   * layout params from the XML are not applied.
   */
  @NonNull
  public static FragmentDetailFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Otherwise LayoutInflater would return
    // the parent instead of the layout's root, and bind needs that root. When attachToParent is
    // true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.fragment_detail_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in field order, and the first absent one ends the
   * search. For example, if tv_desc is missing, the lookups for tv_director through video_player
   * never run, and the error names tv_desc.
   */
  @NonNull
  public static FragmentDetailFilmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = com.ralvario.bradavio.R.id.layout_relate;
      ConstraintLayout layoutRelate = rootView.findViewById(id);
      if (layoutRelate == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // space_bottom is read from this package's R, while the other ids here come from
      // com.ralvario.bradavio.R, so each id must exist in the class it is taken from.
      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_actor;
      AppCompatTextView tvActor = rootView.findViewById(id);
      if (tvActor == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_category;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_country;
      AppCompatTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_datetime;
      AppCompatTextView tvDatetime = rootView.findViewById(id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_director;
      AppCompatTextView tvDirector = rootView.findViewById(id);
      if (tvDirector == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_release_year;
      AppCompatTextView tvReleaseYear = rootView.findViewById(id);
      if (tvReleaseYear == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.tv_title_box;
      AppCompatTextView tvTitleBox = rootView.findViewById(id);
      if (tvTitleBox == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.video_player;
      NormalGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. If it is not, a
      // ClassCastException is thrown even though every child was found.
      return new FragmentDetailFilmBinding((ConstraintLayout) rootView, layoutRelate, recyclerView,
          spaceBottom, tvActor, tvCategory, tvCountry, tvDatetime, tvDesc, tvDirector,
          tvReleaseYear, tvTitle, tvTitleBox, videoPlayer);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies exactly
    // which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
