/*
 * Covers the Relax tab's players and purchase prompts under Robolectric, with a StubServer holding
 * the media catalogue and the subscriber accounts. Most tests go through openRelax to log in,
 * build the home screen and enter the tab. They then call an ExtensionsKt opener with a model that
 * item() reads from the server's media data by service, list and id, so the app gets objects
 * shaped like the server's JSON. An opener only queues a started intent; follow, followController
 * or last turn that intent into a built activity. Assertions read the player's text views, the
 * latest toast or dialog, the server's call log, and the packages stored for the first subscriber
 * after a purchase.
 */
package com.welvovel.app.view.tabrelax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.base.AloneFragmentActivity;
import com.welvovel.app.base.TranslucentActivity;
import com.welvovel.app.business.AccountBusiness;
import com.welvovel.app.model.MovieModel;
import com.welvovel.app.model.MusicAlbum;
import com.welvovel.app.model.MusicNews;
import com.welvovel.app.model.MusicTopic;
import com.welvovel.app.model.Song;
import com.welvovel.app.model.SportModel;
import com.welvovel.app.model.TelevisionModel;
import com.welvovel.app.utils.ExtensionsKt;
import com.welvovel.app.view.JobSteps;
import com.welvovel.app.view.JobTaps;
import com.welvovel.app.view.dialog.DialogSubscribeMovie;
import com.welvovel.app.view.dialog.DialogSubscribeMusic;
import com.welvovel.app.view.home.HomeActivity;
import com.welvovel.app.view.tabrelax.clip.dialog.MeuClipDialog;
import com.welvovel.app.view.tabrelax.music.play_music.PlayingActivity;
import com.welvovel.app.view.tabrelax.music.play_mv.PlayMVFragment;
import com.welvovel.app.view.tabrelax.music.services.MusicService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.List;

import stubserver.StubServer;

/** Jobs G1-G8: the Relax tab and the players it opens. */
@RunWith(RobolectricTestRunner.class)
public class RelaxJobsTest {
    private StubServer server;
    /**
     * Set by openRelax. Every test calls openRelax, directly or through albumSongs, before
     * touching home.
     */
    private HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app, logged in as the prepaid subscriber or not, and taps the Relax tab. */
    private void openRelax(boolean login) {
        // The else branch clears the stored user, so the not-logged-in path runs whatever account
        // state an earlier test left behind.
        if (login) TestHelper.login("841234567", "123456");
        else AccountBusiness.Companion.getInstance().updateUserInfo(null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(500);
        home.findViewById(4).performClick();
        TestHelper.idleFor(300);
    }

    /** Builds the screen an activity started last. */
    private static FragmentActivity follow(Activity from) {
        return (FragmentActivity) followController(from).get();
    }

    /** Builds the screen an activity started last, as the controller that can turn it. */
    private static ActivityController<? extends Activity> followController(Activity from) {
        // Peeking leaves the intent queued, and the next line consumes it. A second follow on the
        // same activity therefore waits for a newer start.
        TestHelper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent only names a class. It is built as TranslucentActivity when it names that
        // class, and as AloneFragmentActivity from the same intent and extras for any other name.
        Class<? extends Activity> host = next.getComponent().getClassName().equals(TranslucentActivity.class.getName())
                ? TranslucentActivity.class : AloneFragmentActivity.class;
        // setup runs create, start and resume, and visible attaches the window, so views get
        // measured and isShown can be true.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(host, next).setup().visible();
        TestHelper.idleFor(300);
        return screen;
    }

    /** The activity started last (the players are built at once, before their calls answer). */
    private static Intent last(Activity from) {
        Intent last = null;
        // Drains the whole queue of started intents and keeps the final one, discarding earlier
        // starts from the same activity. It returns null if nothing was started.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) last = i;
        return last;
    }

    /** An item of the media data, as the app's model class. */
    private <T> T item(String service, String list, String id, Class<T> type) {
        // Walks the array media.service.list in the server's data and converts the entry whose id
        // string matches, using Gson's field-name mapping onto the app's model class.
        for (JsonElement e : server.data().getAsJsonObject("media").getAsJsonObject(service).getAsJsonArray(list)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return new Gson().fromJson(e, type);
        }
        // An unknown id fails the test here instead of handing null to an opener.
        throw new AssertionError("no " + list + " " + id);
    }

    /** Logged in, opens an album's song list once its three songs are listed. */
    private FragmentActivity albumSongs(String id) {
        openRelax(true);
        // The song list is opened through openListSong with the album model, not by tapping an
        // album row.
        ExtensionsKt.openListSong(home, item("meubeat", "albums", id, MusicAlbum.class));
        FragmentActivity list = follow(home);
        // The header must equal total_songs formatted with 3, so the list is only returned once
        // that album's songs have arrived. An album with another song count never satisfies this
        // wait.
        TestHelper.idleUntil(() -> text(list, R.id.tv_total_song).equals(list.getString(R.string.total_songs, 3)));
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // The app's toasts use a custom view, and the text is read from its tv_title.
        // ShadowToast.getLatestToast is null when no toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_title)).getText().toString();
    }

    // G1
    @Test
    public void relaxTabAsksForLoginFirst() {
        openRelax(false);
        // openRelax(false) has already tapped the tab, so the first started intent is the login
        // prompt, and this call consumes it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TranslucentActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is a fragment named through the FRAGMENT_NAME extra, inside the
        // translucent host.
        assertEquals(com.welvovel.app.view.login.LoginFragment.class.getName(), next.getStringExtra("FRAGMENT_NAME"));
    }

    @Test
    public void moviesPageOpensTheFilmPlayer() {
        openRelax(true);
        // The top films grid sits below the banner and the categories: scroll the movies page down to it.
        Fragment movies = null;
        // The movies page is taken as the first child fragment of the TabRelaxFragment found among
        // the home screen's fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabRelaxFragment) movies = f.getChildFragmentManager().getFragments().get(0);
        }
        RecyclerView page = movies.requireView().findViewById(R.id.recycler_view);
        // At least three items must be in the page's adapter before it scrolls to its last
        // position.
        TestHelper.idleUntil(() -> page.getAdapter().getItemCount() >= 3);
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        TestHelper.settle(home);
        View view = movies.requireView();
        TestHelper.idleUntil(() -> TestHelper.texts(view).containsAll(List.of("Coastal Run", "Market Day")));
        // The film is opened through the opener with film 101 from the server data, not by tapping
        // its grid cell.
        ExtensionsKt.openFilmDetail(home, item("movtv", "films", "101", MovieModel.class), false);
        FragmentActivity player = follow(home);
        // The title and country come from the film passed in and are read off the built player
        // screen.
        assertEquals("Coastal Run", text(player, R.id.tv_title));
        assertTrue(TestHelper.texts(player.getWindow().getDecorView()).toString(),
                TestHelper.texts(player.getWindow().getDecorView()).contains("Mozambique"));
        // The last page (news) has no bottom-bar item.
        ((androidx.viewpager.widget.ViewPager) movies.getParentFragment().requireView().findViewById(R.id.view_pager)).setCurrentItem(5);
    }

    // G2
    @Test
    public void tvChannelOpensThePlayer() {
        openRelax(true);
        ExtensionsKt.openTelevisionDetail(home, item("movtv", "channels", "201", TelevisionModel.class), false);
        TestHelper.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The intent is peeked, not taken, so follow on the next line still finds it. The stream
        // URL reaches the player as the KEY_MEDIA_URL extra.
        assertEquals("http://127.0.0.1/media/tv/201.m3u8", shadowOf(home).peekNextStartedActivity().getStringExtra("KEY_MEDIA_URL"));
        // Building the player from that intent shows the screen can be set up from it.
        follow(home);
    }

    @Test
    public void tvChannelWithNoMediaUrlShowsAToast() {
        openRelax(true);
        ExtensionsKt.openTelevisionDetail(home, item("movtv", "channels", "205", TelevisionModel.class), false);
        // Channel 205 in the server data has no media URL. The opener shows a toast instead of
        // starting a player.
        TestHelper.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This content is not available now", toast());
        // getNextStartedActivity returns null only when nothing at all was started, so no player
        // was launched.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    // G3
    @Test
    public void sportVideoOpensThePlayer() {
        openRelax(true);
        ExtensionsKt.openSportDetail(home, item("movtv", "sportVideos", "301", SportModel.class), false);
        TestHelper.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1/media/sport/301.m3u8", shadowOf(home).peekNextStartedActivity().getStringExtra("KEY_MEDIA_URL"));
        follow(home);
    }

    // G4
    @Test
    public void albumListsItsSongsAndListenAllStartsThePlayer() {
        FragmentActivity list = albumSongs("11");
        assertEquals("Pandza Nights", text(list, R.id.tv_title));
        // Listen all starts PlayingActivity from the list screen, so that screen's shadow holds
        // the intent, not home's.
        list.findViewById(R.id.btn_listen_all).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), play.getComponent().getClassName());
        Robolectric.buildActivity(PlayingActivity.class, play).setup().visible();
        TestHelper.idleFor(300);
        // Building the player starts the music service. Only the action's .action.INIT suffix is
        // checked, so the package prefix is free to differ.
        Intent service = shadowOf(home.getApplication()).getNextStartedService();
        assertTrue(service.getAction(), service.getAction().endsWith(".action.INIT"));
    }

    // G5
    @Test
    public void musicVideoAndNewsPlayers() {
        openRelax(true);
        ExtensionsKt.openVideoMV(home, item("meubeat", "videos", "2001", Song.class));
        // The player is built from the latest start at once, before its links and related-videos
        // calls answer. The wait below covers both calls.
        FragmentActivity mv = Robolectric.buildActivity(AloneFragmentActivity.class, last(home)).setup().visible().get();
        TestHelper.idleUntil(() -> server.calls().contains("meubeat/getLinksOfVideo") && server.calls().contains("meubeat/getRelatedVideos"));
        // The opened video, or (auto-play) the related one that follows it.
        assertTrue(text(mv, R.id.tv_song_name), List.of("Sol de Maputo (official video)", "Dança Comigo (official video)")
                .contains(text(mv, R.id.tv_song_name)));

        ExtensionsKt.openPlayNews(home, item("meubeat", "news", "3001", MusicNews.class));
        FragmentActivity news = Robolectric.buildActivity(AloneFragmentActivity.class, last(home)).setup().visible().get();
        TestHelper.idleUntil(() -> server.calls().contains("meubeat/getRelatedNews"));
        // Either the opened item's title or a related one may be in the header when it is read, so
        // both are accepted.
        assertTrue(text(news, R.id.tv_news_title), List.of("Lizha James announces a new tour", "Mr Bow in the studio")
                .contains(text(news, R.id.tv_news_title)));
        // A tapped related item takes the header.
        RecyclerView related = news.findViewById(R.id.recycler_view);
        // waitForRow comes before the tap, so the related row is bound when tapRowOf looks for it.
        JobSteps.waitForRow(related, "Marrabenta festival returns");
        JobTaps.tapRowOf(related, "Marrabenta festival returns");
        TestHelper.idleUntil(() -> text(news, R.id.tv_news_title).equals("Marrabenta festival returns"));
        // The author changes along with the title, which shows the whole header was replaced, not
        // only the title.
        assertEquals("Marrabenta Band", text(news, R.id.tv_author));

        // Made by its own factory, with no song, the video player opens and asks for no links.
        long asked = server.calls().stream().filter("meubeat/getLinksOfVideo"::equals).count();
        // The player is started through the AloneFragmentActivity builder, using the arguments of
        // PlayMVFragment's own factory with no song.
        AloneFragmentActivity.Companion.with(home).parameters(PlayMVFragment.Companion.newInstance().getArguments()).start(PlayMVFragment.class, false);
        FragmentActivity empty = Robolectric.buildActivity(AloneFragmentActivity.class, last(home)).setup().visible().get();
        TestHelper.idleFor(300);
        // Not finishing means the screen stayed open even without a song.
        assertFalse(empty.isFinishing());
        assertEquals(asked, server.calls().stream().filter("meubeat/getLinksOfVideo"::equals).count());
        // Links that fail for another reason than a package are shown as an error.
        server.on("meubeat", "getLinksOfVideo", call -> { throw new StubServer.ApiError(StubServer.FAILURE, "Unavailable", 500); });
        // From here on every getLinksOfVideo call answers with a failure of code 500, so reopening
        // video 2001 ends in the common error toast.
        ExtensionsKt.openVideoMV(home, item("meubeat", "videos", "2001", Song.class));
        // The controller is not kept; building the activity is enough to start the player's calls.
        Robolectric.buildActivity(AloneFragmentActivity.class, last(home)).setup().visible();
        TestHelper.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.msg_error_common), toast());
    }

    // G6

    @Test
    public void firstClipHasNoPreviousOne() {
        openRelax(true);
        ExtensionsKt.openDetailClip(home, "401", null, false, true);
        // The controller is kept, not just the activity, so configuration changes can later be
        // applied to this same clip screen.
        ActivityController<? extends Activity> screen = followController(home);
        FragmentActivity clip = (FragmentActivity) screen.get();
        TestHelper.idleUntil(() -> text(clip, R.id.tv_clip_title_in_detail).equals("Street dance in Maputo"));
        clip.findViewById(R.id.exo_previous_clip).performClick();
        // This toast is read as plain text with getTextOfLatestToast, unlike the custom-view
        // toasts that toast() reads.
        assertEquals("Clip has no previous one", ShadowToast.getTextOfLatestToast());
        clip.findViewById(R.id.exo_next_clip).performClick();
        TestHelper.idleUntil(() -> text(clip, R.id.tv_clip_title_in_detail).equals("Sunset at Tofo beach"));
        // Turning the phone keeps the same screen and clip; only landscape shows the lock.
        Configuration turned = new Configuration(clip.getApplicationContext().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange pushes the landscape configuration through the controller.
        // screen.get() is read again after each change because the activity may be recreated.
        screen.configurationChange(turned);
        TestHelper.idleFor(1000);
        // In landscape the lock button is visible and the title is unchanged. After turning back
        // to portrait the button must be gone.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.bt_lock_clip).getVisibility());
        assertEquals("Sunset at Tofo beach", text(screen.get(), R.id.tv_clip_title_in_detail));
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        screen.configurationChange(turned);
        assertEquals(View.GONE, screen.get().findViewById(R.id.bt_lock_clip).getVisibility());
    }

    @Test
    public void lockedClipSellsAPackage() {
        openRelax(true);
        ExtensionsKt.openDetailClip(home, "403", null, false, true);
        FragmentActivity clip = follow(home);
        // Clip 403 is locked for this subscriber, so the clip screen shows MeuClipDialog. The wait
        // also requires the package text to be inside it.
        TestHelper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MeuClipDialog
                && TestHelper.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Meu Clip diário"));
        RecyclerView packages = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The first package row's register button buys that package.
        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_register).performClick();
        // After the purchase the clip screen finishes itself, and this wait looks for that.
        TestHelper.idleUntil(clip::isFinishing);
        assertEquals("You bought Meu Clip daily", toast());
        // The first subscriber in the server's accounts must now hold exactly one package,
        // MEUCLIP_DAY, compared as JSON array text.
        assertEquals("[\"MEUCLIP_DAY\"]", server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers")
                .get(0).getAsJsonObject().get("packages").toString());
    }

    // G7
    @Test
    public void seeAllListsTheTopFilms() {
        openRelax(true);
        // The see-all screen is opened through openCategory with no topic model, and its list must
        // contain both films from the server data.
        ExtensionsKt.openCategory(home, 11, "Top movies", null, false, false, 0);
        FragmentActivity list = follow(home);
        TestHelper.idleUntil(() -> TestHelper.texts(list.getWindow().getDecorView()).containsAll(List.of("Coastal Run", "Market Day")));
    }

    @Test
    public void topicListsItsAlbumsAndAnAlbumItsSongs() {
        openRelax(true);
        // As the music home opens a tapped topic.
        ExtensionsKt.openCategory(home, 30, "Pandza", item("meubeat", "topics", "32", MusicTopic.class), false, false, 1);
        FragmentActivity albums = follow(home);
        View root = albums.getWindow().getDecorView();
        TestHelper.idleUntil(() -> TestHelper.texts(root).contains("Pandza Nights"));
        // Raízes must not appear, so the list holds only what belongs to topic 32.
        assertFalse(TestHelper.texts(root).contains("Raízes"));
        JobTaps.tapRowOf(root, "Pandza Nights");
        // The album row starts a further screen from the albums activity, so follow reads that
        // activity's started intents.
        FragmentActivity songs = follow(albums);
        TestHelper.idleUntil(() -> text(songs, R.id.tv_total_song).equals(songs.getString(R.string.total_songs, 3)));
        JobSteps.waitForRow(songs.findViewById(R.id.recycler_view), "Sol de Maputo");
    }

    // G8
    /** The packages the server has recorded for the prepaid subscriber. */
    private String packages() {
        // String.valueOf turns a missing packages field into the text null instead of throwing,
        // which keeps failure messages readable.
        return String.valueOf(server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers").get(0).getAsJsonObject().get("packages"));
    }

    @Test
    public void filmNeedingAPackageOffersItAfterTwoMinutesAndBuysIt() {
        openRelax(true);
        ExtensionsKt.openFilmDetail(home, item("movtv", "films", "102", MovieModel.class), false);
        follow(home);
        // Advancing the main looper by two minutes of virtual time runs the delayed offer without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSubscribeMovie);
        assertEquals("This film needs a movie package", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView first = dialog.findViewById(R.id.btn_package_movie_1);
        // The first movie package button's label gives the package name, its length and its price.
        assertEquals("Movies - 1 day - 10 MT", first.getText().toString());
        first.performClick();
        // The dialog closes once the purchase answers; only then are the stored packages checked.
        TestHelper.idleUntil(() -> !dialog.isShowing());
        // contains, not equals, so other packages the subscriber already holds do not affect the
        // check.
        assertTrue(packages(), packages().contains("MOVIE_DAY"));
        assertEquals("You bought Movies - 1 day - 10 MT", toast());
    }

    @Test
    public void musicVideoNeedingAPackageOffersMeuBeatPackages() {
        openRelax(true);
        ExtensionsKt.openVideoMV(home, item("meubeat", "videos", "2002", Song.class));
        Robolectric.buildActivity(AloneFragmentActivity.class, last(home)).setup().visible();
        // Video 2002 needs a package, so once built the player shows DialogSubscribeMusic.
        TestHelper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogSubscribeMusic);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // The three MeuBeat offers load into the dialog's list after it opens, so the test waits
        // for all of them before clicking the first child, expected to be the daily one.
        TestHelper.idleUntil(() -> TestHelper.texts(list).containsAll(List.of("MeuBeat daily", "MeuBeat weekly", "MeuBeat monthly")));
        list.getChildAt(0).findViewById(R.id.btn_register).performClick();
        TestHelper.idleUntil(() -> !dialog.isShowing());
        assertTrue(packages(), packages().contains("MEUBEAT_DAY"));
        // Now subscribed, the video's links are asked again.
        TestHelper.idleUntil(() -> server.calls().stream().filter("meubeat/getLinksOfVideo"::equals).count() == 2);
    }

    @Test
    public void songNeedingAPackageOffersMeuBeatPackagesOnThePlayer() {
        // Album 12's songs need a package, and albumSongs still waits for its three songs to be
        // listed.
        FragmentActivity list = albumSongs("12");
        list.findViewById(R.id.btn_listen_all).performClick();
        Robolectric.buildActivity(PlayingActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible();
        Intent service = shadowOf(home.getApplication()).getNextStartedService();
        // Robolectric does not run started services on its own. The intent the player sent is
        // handed to a ServiceController, which creates MusicService and delivers it through
        // startCommand with flags 0 and start id 1.
        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class, service).create().startCommand(0, 1);
        TestHelper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogSubscribeMusic
                && TestHelper.texts(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).contains("MeuBeat monthly"));
        // The service was created by hand here, so the test also destroys it to run its teardown.
        music.destroy();
    }
}
