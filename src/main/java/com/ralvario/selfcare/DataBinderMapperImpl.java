/*
 * Turns a layout id plus an inflated root view into the matching generated binding object, and
 * turns a root tag string back into a layout id. getDataBinder is a long chain of layoutId tests.
 * Inside each test, the root view's tag must equal "layout/<name>_0" for that layout, and only
 * then is the named BindingImpl built with the given component and view. getLayoutId holds the
 * same tag strings, in the same order, in a string switch that returns the layout constant, so the
 * two methods must be changed together whenever a layout is added, renamed or removed. The View[]
 * overload and convertBrIdToString hold no mappings and return null, and no state is kept between
 * calls.
 */
package com.ralvario.selfcare;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvario.selfcare.databinding.FragmentCategoryBindingImpl;
import com.ralvario.selfcare.databinding.ItemAccountFbbInfoBindingImpl;
import com.ralvario.selfcare.databinding.ItemAccountFbbManagerBindingImpl;
import com.ralvario.selfcare.databinding.ItemAccountHistoryDetailBindingImpl;
import com.ralvario.selfcare.databinding.ItemAccountInfoBindingImpl;
import com.ralvario.selfcare.databinding.ItemAccountInfoPostpaidBindingImpl;
import com.ralvario.selfcare.databinding.ItemActivePrepaidBindingImpl;
import com.ralvario.selfcare.databinding.ItemActiveprepaidHistoryBindingImpl;
import com.ralvario.selfcare.databinding.ItemBannerMusicBindingImpl;
import com.ralvario.selfcare.databinding.ItemBoxAccountHistoryDetailBindingImpl;
import com.ralvario.selfcare.databinding.ItemBoxBannerBindingImpl;
import com.ralvario.selfcare.databinding.BoxBannerMusicBindingImpl;
import com.ralvario.selfcare.databinding.ItemBoxContentBindingImpl;
import com.ralvario.selfcare.databinding.ItemBoxContentMusicBindingImpl;
import com.ralvario.selfcare.databinding.ItemCateMovieHomeBindingImpl;
import com.ralvario.selfcare.databinding.ItemCateSportHomeBindingImpl;
import com.ralvario.selfcare.databinding.ItemCateTvHomeBindingImpl;
import com.ralvario.selfcare.databinding.ItemCloseCycleHistoryFbbBindingImpl;
import com.ralvario.selfcare.databinding.ItemDataUnlimitedBindingImpl;
import com.ralvario.selfcare.databinding.ItemEmptyBindingImpl;
import com.ralvario.selfcare.databinding.ItemFamilyGroupBindingImpl;
import com.ralvario.selfcare.databinding.ItemFuncHomeBindingImpl;
import com.ralvario.selfcare.databinding.ItemHeaderAccountInfoBindingImpl;
import com.ralvario.selfcare.databinding.ItemHeaderAccountInfoPostpaidBindingImpl;
import com.ralvario.selfcare.databinding.ItemHeaderHomeAccountBindingImpl;
import com.ralvario.selfcare.databinding.ItemHeaderHomeNoLoginBindingImpl;
import com.ralvario.selfcare.databinding.ItemInfinityHistoryBindingImpl;
import com.ralvario.selfcare.databinding.ItemInternetVelocityBindingImpl;
import com.ralvario.selfcare.databinding.ItemLayoutEmptyBindingImpl;
import com.ralvario.selfcare.databinding.ItemLuckyHistoryBindingImpl;
import com.ralvario.selfcare.databinding.ItemMemberFamilyGroupBindingImpl;
import com.ralvario.selfcare.databinding.ItemMenuHeaderAccountBindingImpl;
import com.ralvario.selfcare.databinding.ItemMenuHeaderNoLoginBindingImpl;
import com.ralvario.selfcare.databinding.ItemMenuHomeBindingImpl;
import com.ralvario.selfcare.databinding.ItemMovieBindingImpl;
import com.ralvario.selfcare.databinding.ItemMusicNewAlbumBindingImpl;
import com.ralvario.selfcare.databinding.ItemMusicNewMvBindingImpl;
import com.ralvario.selfcare.databinding.ItemMusicNewsBindingImpl;
import com.ralvario.selfcare.databinding.ItemMusicSingerBindingImpl;
import com.ralvario.selfcare.databinding.ItemMusicTopHitBindingImpl;
import com.ralvario.selfcare.databinding.ItemMusicTopicBindingImpl;
import com.ralvario.selfcare.databinding.ItemNotificationBindingImpl;
import com.ralvario.selfcare.databinding.ItemNowPlayingBindingImpl;
import com.ralvario.selfcare.databinding.ItemPackageBindingImpl;
import com.ralvario.selfcare.databinding.ItemPackageClipBindingImpl;
import com.ralvario.selfcare.databinding.ItemPackageMusicBindingImpl;
import com.ralvario.selfcare.databinding.ItemPaymentHistoryFbbBindingImpl;
import com.ralvario.selfcare.databinding.ItemProductBindingImpl;
import com.ralvario.selfcare.databinding.ItemPromotionHomeBindingImpl;
import com.ralvario.selfcare.databinding.ItemQuestionChangeSimBindingImpl;
import com.ralvario.selfcare.databinding.ItemRecyclerBindingImpl;
import com.ralvario.selfcare.databinding.ItemRecyclerFuncBindingImpl;
import com.ralvario.selfcare.databinding.ItemRelatedVideoBindingImpl;
import com.ralvario.selfcare.databinding.ItemReleatedNewsBindingImpl;
import com.ralvario.selfcare.databinding.ItemSimBindingImpl;
import com.ralvario.selfcare.databinding.ItemSongBindingImpl;
import com.ralvario.selfcare.databinding.ItemSportBindingImpl;
import com.ralvario.selfcare.databinding.ItemStoreBindingImpl;
import com.ralvario.selfcare.databinding.ItemStoreDetailBindingImpl;
import com.ralvario.selfcare.databinding.ItemTopupHistoryBindingImpl;
import com.ralvario.selfcare.databinding.ItemTvBindingImpl;

/**
 * Maps each data-binding layout (by layout id and its root tag layout/<name>_0) to its BindingImpl,
 * so that DataBindingUtil.inflate/bind find it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Has three outcomes: a new binding when layoutId is listed and the tag matches, an
   * IllegalArgumentException when layoutId is listed but the tag differs, and null when layoutId
   * is not listed. For example, R.layout.item_movie with tag "layout/item_movie_0" yields a new
   * ItemMovieBindingImpl. The same id with tag "layout/item_movie_1" throws "The tag for
   * item_movie is invalid. Received: layout/item_movie_1". An id that no block lists falls through
   * to the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is read once and compared as an Object, so a non-String tag, or a String with any
    // other prefix, name or index, never equals the expected literal and ends in the throw for
    // that layout.
    Object tag = view.getTag();
    // A missing tag fails before any layoutId test, so even a layoutId this mapper does not list
    // throws here instead of reaching the final return null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each block tests layoutId first and then returns or throws inside, so at most one block runs
    // per call. The order of blocks only decides how many comparisons run before a match.
    if (layoutId == R.layout.fragment_category) {
      // The literal sits on the left of equals, so the comparison itself cannot throw, and a tag
      // of another type simply compares false.
      if ("layout/fragment_category_0".equals(tag)) {
        // A new binding is constructed on every call with the given component and root view;
        // nothing is cached here, so two calls with the same view build two separate objects.
        return new FragmentCategoryBindingImpl(component, view);
      }
      // Throwing instead of falling through keeps a listed layout from being reported as unbound.
      // The message carries the layout name and the tag actually found, which shows at once when
      // the view came from a different layout than the id passed in.
      throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
    }
    // The fbb layouts that follow (info, manager, and later close cycle and payment history) each
    // have their own id, tag and class, so one cannot stand in for another.
    if (layoutId == R.layout.item_account_fbb_info) {
      if ("layout/item_account_fbb_info_0".equals(tag)) {
        return new ItemAccountFbbInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_account_fbb_info is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_account_fbb_manager) {
      if ("layout/item_account_fbb_manager_0".equals(tag)) {
        return new ItemAccountFbbManagerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_account_fbb_manager is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_account_history_detail) {
      if ("layout/item_account_history_detail_0".equals(tag)) {
        return new ItemAccountHistoryDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_account_history_detail is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_account_info) {
      if ("layout/item_account_info_0".equals(tag)) {
        return new ItemAccountInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_account_info is invalid. Received: " + tag);
    }
    // item_account_info and item_account_info_postpaid are separate ids with separate tags: a view
    // tagged "layout/item_account_info_0" passed with the postpaid id fails this equals and
    // throws.
    if (layoutId == R.layout.item_account_info_postpaid) {
      if ("layout/item_account_info_postpaid_0".equals(tag)) {
        return new ItemAccountInfoPostpaidBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_account_info_postpaid is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_active_prepaid) {
      if ("layout/item_active_prepaid_0".equals(tag)) {
        return new ItemActivePrepaidBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_active_prepaid is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_activeprepaid_history) {
      if ("layout/item_activeprepaid_history_0".equals(tag)) {
        return new ItemActiveprepaidHistoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_activeprepaid_history is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_banner_music) {
      if ("layout/item_banner_music_0".equals(tag)) {
        return new ItemBannerMusicBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_banner_music is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_box_account_history_detail) {
      if ("layout/item_box_account_history_detail_0".equals(tag)) {
        return new ItemBoxAccountHistoryDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_box_account_history_detail is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_box_banner) {
      if ("layout/item_box_banner_0".equals(tag)) {
        return new ItemBoxBannerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_box_banner is invalid. Received: " + tag);
    }
    // The layout and its tag keep the item_ prefix, but the class built is
    // BoxBannerMusicBindingImpl. Renaming the layout or the class needs this block and the
    // matching case in getLayoutId updated together.
    if (layoutId == R.layout.item_box_banner_music) {
      if ("layout/item_box_banner_music_0".equals(tag)) {
        return new BoxBannerMusicBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_box_banner_music is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_box_content) {
      if ("layout/item_box_content_0".equals(tag)) {
        return new ItemBoxContentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_box_content is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_box_content_music) {
      if ("layout/item_box_content_music_0".equals(tag)) {
        return new ItemBoxContentMusicBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_box_content_music is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_cate_movie_home) {
      if ("layout/item_cate_movie_home_0".equals(tag)) {
        return new ItemCateMovieHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_cate_movie_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_cate_sport_home) {
      if ("layout/item_cate_sport_home_0".equals(tag)) {
        return new ItemCateSportHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_cate_sport_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_cate_tv_home) {
      if ("layout/item_cate_tv_home_0".equals(tag)) {
        return new ItemCateTvHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_cate_tv_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_close_cycle_history_fbb) {
      if ("layout/item_close_cycle_history_fbb_0".equals(tag)) {
        return new ItemCloseCycleHistoryFbbBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_close_cycle_history_fbb is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_data_unlimited) {
      if ("layout/item_data_unlimited_0".equals(tag)) {
        return new ItemDataUnlimitedBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_data_unlimited is invalid. Received: " + tag);
    }
    // item_empty and item_layout_empty are distinct layouts with distinct tags and classes; a view
    // from one passed with the other's id throws instead of binding.
    if (layoutId == R.layout.item_empty) {
      if ("layout/item_empty_0".equals(tag)) {
        return new ItemEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_family_group) {
      if ("layout/item_family_group_0".equals(tag)) {
        return new ItemFamilyGroupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_family_group is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_func_home) {
      if ("layout/item_func_home_0".equals(tag)) {
        return new ItemFuncHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_func_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_header_account_info) {
      if ("layout/item_header_account_info_0".equals(tag)) {
        return new ItemHeaderAccountInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_header_account_info is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_header_account_info_postpaid) {
      if ("layout/item_header_account_info_postpaid_0".equals(tag)) {
        return new ItemHeaderAccountInfoPostpaidBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_header_account_info_postpaid is invalid. Received: " + tag);
    }
    // The account and no-login home headers are separate layouts. Which one is inflated is up to
    // the caller; this mapper only checks that the tag belongs to the id given.
    if (layoutId == R.layout.item_header_home_account) {
      if ("layout/item_header_home_account_0".equals(tag)) {
        return new ItemHeaderHomeAccountBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_header_home_account is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_header_home_no_login) {
      if ("layout/item_header_home_no_login_0".equals(tag)) {
        return new ItemHeaderHomeNoLoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_header_home_no_login is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_infinity_history) {
      if ("layout/item_infinity_history_0".equals(tag)) {
        return new ItemInfinityHistoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_infinity_history is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_internet_velocity) {
      if ("layout/item_internet_velocity_0".equals(tag)) {
        return new ItemInternetVelocityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_internet_velocity is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_layout_empty) {
      if ("layout/item_layout_empty_0".equals(tag)) {
        return new ItemLayoutEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_layout_empty is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_lucky_history) {
      if ("layout/item_lucky_history_0".equals(tag)) {
        return new ItemLuckyHistoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_lucky_history is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_member_family_group) {
      if ("layout/item_member_family_group_0".equals(tag)) {
        return new ItemMemberFamilyGroupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_member_family_group is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_menu_header_account) {
      if ("layout/item_menu_header_account_0".equals(tag)) {
        return new ItemMenuHeaderAccountBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_menu_header_account is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_menu_header_no_login) {
      if ("layout/item_menu_header_no_login_0".equals(tag)) {
        return new ItemMenuHeaderNoLoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_menu_header_no_login is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_menu_home) {
      if ("layout/item_menu_home_0".equals(tag)) {
        return new ItemMenuHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_menu_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_movie) {
      if ("layout/item_movie_0".equals(tag)) {
        return new ItemMovieBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_movie is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_music_new_album) {
      if ("layout/item_music_new_album_0".equals(tag)) {
        return new ItemMusicNewAlbumBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_music_new_album is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_music_new_mv) {
      if ("layout/item_music_new_mv_0".equals(tag)) {
        return new ItemMusicNewMvBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_music_new_mv is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_music_news) {
      if ("layout/item_music_news_0".equals(tag)) {
        return new ItemMusicNewsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_music_news is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_music_singer) {
      if ("layout/item_music_singer_0".equals(tag)) {
        return new ItemMusicSingerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_music_singer is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_music_top_hit) {
      if ("layout/item_music_top_hit_0".equals(tag)) {
        return new ItemMusicTopHitBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_music_top_hit is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_music_topic) {
      if ("layout/item_music_topic_0".equals(tag)) {
        return new ItemMusicTopicBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_music_topic is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_notification) {
      if ("layout/item_notification_0".equals(tag)) {
        return new ItemNotificationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_now_playing) {
      if ("layout/item_now_playing_0".equals(tag)) {
        return new ItemNowPlayingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_now_playing is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_package) {
      if ("layout/item_package_0".equals(tag)) {
        return new ItemPackageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_package_clip) {
      if ("layout/item_package_clip_0".equals(tag)) {
        return new ItemPackageClipBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_package_clip is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_package_music) {
      if ("layout/item_package_music_0".equals(tag)) {
        return new ItemPackageMusicBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_package_music is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_payment_history_fbb) {
      if ("layout/item_payment_history_fbb_0".equals(tag)) {
        return new ItemPaymentHistoryFbbBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_payment_history_fbb is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_product) {
      if ("layout/item_product_0".equals(tag)) {
        return new ItemProductBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_promotion_home) {
      if ("layout/item_promotion_home_0".equals(tag)) {
        return new ItemPromotionHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_promotion_home is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_question_change_sim) {
      if ("layout/item_question_change_sim_0".equals(tag)) {
        return new ItemQuestionChangeSimBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_question_change_sim is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_recycler) {
      if ("layout/item_recycler_0".equals(tag)) {
        return new ItemRecyclerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_recycler is invalid. Received: " + tag);
    }
    // item_recycler and item_recycler_func are matched independently; the tag
    // "layout/item_recycler_0" does not satisfy this block, because equals needs the whole string.
    if (layoutId == R.layout.item_recycler_func) {
      if ("layout/item_recycler_func_0".equals(tag)) {
        return new ItemRecyclerFuncBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_recycler_func is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_related_video) {
      if ("layout/item_related_video_0".equals(tag)) {
        return new ItemRelatedVideoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_related_video is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_releated_news) {
      if ("layout/item_releated_news_0".equals(tag)) {
        return new ItemReleatedNewsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_releated_news is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_sim) {
      if ("layout/item_sim_0".equals(tag)) {
        return new ItemSimBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_sim is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_song) {
      if ("layout/item_song_0".equals(tag)) {
        return new ItemSongBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_sport) {
      if ("layout/item_sport_0".equals(tag)) {
        return new ItemSportBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_sport is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_store) {
      if ("layout/item_store_0".equals(tag)) {
        return new ItemStoreBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_store_detail) {
      if ("layout/item_store_detail_0".equals(tag)) {
        return new ItemStoreDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_store_detail is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_topup_history) {
      if ("layout/item_topup_history_0".equals(tag)) {
        return new ItemTopupHistoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_topup_history is invalid. Received: " + tag);
    }
    // This is the last listed layout. A layoutId that fails this test, with a non-null tag, leaves
    // the chain and gets null.
    if (layoutId == R.layout.item_tv) {
      if ("layout/item_tv_0".equals(tag)) {
        return new ItemTvBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_tv is invalid. Received: " + tag);
    }
    // Reached only when the tag was non-null and layoutId matched no block. Null here means this
    // mapper has no binding for that layout, and the caller receives it unchanged.
    return null;
  }

  /**
   * Serves layouts whose root is several views rather than one. No layout is mapped that way here,
   * so every input, including a non-empty array with a listed layoutId, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard and the final return give the same null, so a caller cannot tell an empty array
    // apart from an unmapped layout.
    if (views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * The reverse lookup, used when only the root view's tag is known: the tag string picks the
   * layout constant, and 0 means no layout. For example, "layout/item_tv_0" returns
   * R.layout.item_tv, while "layout/item_tv" or "layout/item_tv_1" fall to the default and return
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The guard is needed because a Java switch on a null String throws NullPointerException. A
    // null tag therefore gets the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The case strings are the same literals getDataBinder compares against. A tag accepted there
    // maps here to the same layoutId that led to it, and a tag rejected there maps here to 0
    // unless it is another listed layout's tag.
    switch (tag) {
      case "layout/fragment_category_0":
        return R.layout.fragment_category;
      case "layout/item_account_fbb_info_0":
        return R.layout.item_account_fbb_info;
      case "layout/item_account_fbb_manager_0":
        return R.layout.item_account_fbb_manager;
      case "layout/item_account_history_detail_0":
        return R.layout.item_account_history_detail;
      case "layout/item_account_info_0":
        return R.layout.item_account_info;
      case "layout/item_account_info_postpaid_0":
        return R.layout.item_account_info_postpaid;
      case "layout/item_active_prepaid_0":
        return R.layout.item_active_prepaid;
      case "layout/item_activeprepaid_history_0":
        return R.layout.item_activeprepaid_history;
      case "layout/item_banner_music_0":
        return R.layout.item_banner_music;
      case "layout/item_box_account_history_detail_0":
        return R.layout.item_box_account_history_detail;
      case "layout/item_box_banner_0":
        return R.layout.item_box_banner;
      // As in getDataBinder, this tag keeps the item_ prefix and resolves to
      // R.layout.item_box_banner_music, even though its binding class name drops the prefix.
      case "layout/item_box_banner_music_0":
        return R.layout.item_box_banner_music;
      case "layout/item_box_content_0":
        return R.layout.item_box_content;
      case "layout/item_box_content_music_0":
        return R.layout.item_box_content_music;
      case "layout/item_cate_movie_home_0":
        return R.layout.item_cate_movie_home;
      case "layout/item_cate_sport_home_0":
        return R.layout.item_cate_sport_home;
      case "layout/item_cate_tv_home_0":
        return R.layout.item_cate_tv_home;
      case "layout/item_close_cycle_history_fbb_0":
        return R.layout.item_close_cycle_history_fbb;
      case "layout/item_data_unlimited_0":
        return R.layout.item_data_unlimited;
      case "layout/item_empty_0":
        return R.layout.item_empty;
      case "layout/item_family_group_0":
        return R.layout.item_family_group;
      case "layout/item_func_home_0":
        return R.layout.item_func_home;
      case "layout/item_header_account_info_0":
        return R.layout.item_header_account_info;
      case "layout/item_header_account_info_postpaid_0":
        return R.layout.item_header_account_info_postpaid;
      case "layout/item_header_home_account_0":
        return R.layout.item_header_home_account;
      case "layout/item_header_home_no_login_0":
        return R.layout.item_header_home_no_login;
      case "layout/item_infinity_history_0":
        return R.layout.item_infinity_history;
      case "layout/item_internet_velocity_0":
        return R.layout.item_internet_velocity;
      case "layout/item_layout_empty_0":
        return R.layout.item_layout_empty;
      case "layout/item_lucky_history_0":
        return R.layout.item_lucky_history;
      case "layout/item_member_family_group_0":
        return R.layout.item_member_family_group;
      case "layout/item_menu_header_account_0":
        return R.layout.item_menu_header_account;
      case "layout/item_menu_header_no_login_0":
        return R.layout.item_menu_header_no_login;
      case "layout/item_menu_home_0":
        return R.layout.item_menu_home;
      case "layout/item_movie_0":
        return R.layout.item_movie;
      case "layout/item_music_new_album_0":
        return R.layout.item_music_new_album;
      case "layout/item_music_new_mv_0":
        return R.layout.item_music_new_mv;
      case "layout/item_music_news_0":
        return R.layout.item_music_news;
      case "layout/item_music_singer_0":
        return R.layout.item_music_singer;
      case "layout/item_music_top_hit_0":
        return R.layout.item_music_top_hit;
      case "layout/item_music_topic_0":
        return R.layout.item_music_topic;
      case "layout/item_notification_0":
        return R.layout.item_notification;
      case "layout/item_now_playing_0":
        return R.layout.item_now_playing;
      case "layout/item_package_0":
        return R.layout.item_package;
      case "layout/item_package_clip_0":
        return R.layout.item_package_clip;
      case "layout/item_package_music_0":
        return R.layout.item_package_music;
      case "layout/item_payment_history_fbb_0":
        return R.layout.item_payment_history_fbb;
      case "layout/item_product_0":
        return R.layout.item_product;
      case "layout/item_promotion_home_0":
        return R.layout.item_promotion_home;
      case "layout/item_question_change_sim_0":
        return R.layout.item_question_change_sim;
      case "layout/item_recycler_0":
        return R.layout.item_recycler;
      case "layout/item_recycler_func_0":
        return R.layout.item_recycler_func;
      case "layout/item_related_video_0":
        return R.layout.item_related_video;
      case "layout/item_releated_news_0":
        return R.layout.item_releated_news;
      case "layout/item_sim_0":
        return R.layout.item_sim;
      case "layout/item_song_0":
        return R.layout.item_song;
      case "layout/item_sport_0":
        return R.layout.item_sport;
      case "layout/item_store_0":
        return R.layout.item_store;
      case "layout/item_store_detail_0":
        return R.layout.item_store_detail;
      case "layout/item_topup_history_0":
        return R.layout.item_topup_history;
      case "layout/item_tv_0":
        return R.layout.item_tv;
      // Android resource ids are never 0, so 0 cannot collide with a real layout constant; callers
      // must check for it before using the result as a layout id.
      default:
        return 0;
    }
  }

  /**
   * Every localId, known or unknown, gives null, so a caller asking for a property name by its
   * numeric id never gets a string from this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
