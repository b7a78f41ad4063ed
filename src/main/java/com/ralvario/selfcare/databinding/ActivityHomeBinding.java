/*
 * Binds the home screen layout, whose root is a DrawerLayout, to typed fields. The fields cover
 * the bottom navigation, the navigation drawer and its menu list, the content area, a status view
 * and two frame containers. inflate builds the tree from R.layout.activity_home and defers to
 * bind. bind looks up each child by id and returns an instance only when all of them are found. If
 * one is absent, it throws and names the first absent id.
 */
package com.ralvario.selfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvovel.widgets.MultipleStatusView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ralvario.selfcare.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout framePlayMusic;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView recyclerMenu;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameContainer, @NonNull FrameLayout framePlayMusic,
      @NonNull ConstraintLayout layoutContent, @NonNull MultipleStatusView multiStatusView,
      @NonNull NavigationView navView, @NonNull RecyclerView recyclerMenu) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.framePlayMusic = framePlayMusic;
    this.layoutContent = layoutContent;
    this.multiStatusView = multiStatusView;
    this.navView = navView;
    this.recyclerMenu = recyclerMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Letting the inflater attach would make it
    // return the parent, so attaching happens below, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. For example, with bottom_nav_view present and
    // frame_container absent, id equals R.id.frame_container at the break, and no later id is
    // searched.
    missingId: {
      id = com.ralvario.bradavio.R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      // The drawer needs no lookup because it is the root itself, so drawerLayout and rootView
      // refer to the same object. The cast also means a root that is not a DrawerLayout fails
      // here, before any later id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // frame_container and frame_play_music resolve through this package's R. The other ids
      // resolve through com.ralvario.bradavio.R.
      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frame_play_music;
      FrameLayout framePlayMusic = rootView.findViewById(id);
      if (framePlayMusic == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.multi_status_view;
      MultipleStatusView multiStatusView = rootView.findViewById(id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = com.ralvario.bradavio.R.id.recycler_menu;
      RecyclerView recyclerMenu = rootView.findViewById(id);
      if (recyclerMenu == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root returned by getRoot and once as the
      // public drawerLayout field.
      return new ActivityHomeBinding((DrawerLayout) rootView, bottomNavView, drawerLayout,
          frameContainer, framePlayMusic, layoutContent, multiStatusView, navView, recyclerMenu);
    }
    // Reached only through a break. The message carries the resource name of the first id that
    // findViewById could not resolve, such as frame_container in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
