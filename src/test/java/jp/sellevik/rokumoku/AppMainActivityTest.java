/*
 * AppMainActivity is started as Robolectric builds it, and the two presenters the WebViews expose
 * to page script are taken out. Each test then plays user and page. It checks what the activity
 * loads into each WebView, which views it shows, which track the shadow MediaPlayer holds, which
 * intents it starts and what the presenter's Game holds. idle runs queued main-looper work after
 * each step so the checks see what the activity posted, and CPU stones are polled for with a time
 * bound. A setting chosen in one start() is read back by the next start() within the same test.
 */
package jp.sellevik.rokumoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.sellevik.connectx.model.game.Game;
import jp.sellevik.rokumoku.presenter.PlayingPresenter;
import jp.sellevik.rokumoku.presenter.TitlePresenter;

/**
 * Starts AppMainActivity as Android would and drives each job of the app as a user and the pages'
 * script do: bridge methods called as the page calls them, navigation through the WebView's own
 * client, buttons clicked, keys sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMainActivityTest {

    /**
     * Player types are given as the title page sends them: 0 for a person and 1 for the CPU.
     */
    private static final int PERSON = 0;
    private static final int CPU = 1;
    /**
     * The field page is sent to this title address when going back. followBackToTitle hands it to
     * the field view's client, as the page's own navigation would.
     */
    private static final String TITLE_NAVIGATION = "file:///android_asset/rokumoku_title.html";
    /**
     * The activity loads this script into the field view to clear the stones and return to the
     * title.
     */
    private static final String BACK_TO_TITLE = "javascript:clearSettingPiece();location.href='./rokumoku_title.html';";
    /**
     * The groups are column, row, one digit and a true/false flag. In these tests the digit reads
     * 1 for black's stones and 2 for white's, and only calls ending in true match.
     */
    private static final Pattern FINISH_CHOICE = Pattern.compile("javascript:finishChoice\\((\\d+),(\\d+),(\\d),(true|false),true\\);");

    /**
     * This holds the player the shadow created most recently, kept by the create listener set in
     * setUp.
     */
    private MediaPlayer music;
    private ActivityController<AppMainActivity> controller;
    private AppMainActivity activity;
    private TitlePresenter title;
    private PlayingPresenter playing;

    @Before
    public void setUp() {
        // Every source gets a 1000 ms duration with no preparation delay, so the shadow players
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music = player);
    }

    private void start() {
        // setup() takes the activity through create, start and resume. The presenters are then
        // fetched under the names the pages call them by.
        controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        activity = controller.get();
        title = (TitlePresenter) shadowOf(web(R.id.TitleView)).getJavascriptInterface("titlePresenter");
        playing = (PlayingPresenter) shadowOf(web(R.id.FieldView)).getJavascriptInterface("playingPresenter");
    }

    private static void idle() {
        // Every task queued on the main looper runs here. Without this, posted work would not yet
        // have happened when the assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebView web(int id) {
        return activity.findViewById(id);
    }

    private String lastUrl(int id) {
        // The shadow records the last URL loadUrl received, including the javascript: calls the
        // activity sends to the page.
        return shadowOf(web(id)).getLastLoadedUrl();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void assertMusic(int resId, boolean playing) {
        assertEquals(resId, shadowOf(music).getSourceResId());
        assertEquals(playing, music.isPlaying());
    }

    private AdView banner() {
        return activity.findViewById(R.id.adView);
    }

    private Game game() {
        // The presenter's game is read by its private field name, so renaming that field breaks
        // these checks.
        return ReflectionHelpers.getField(playing, "mGame");
    }

    private boolean stoneSoundPlayed() {
        // Two private fields are followed by name, from the activity's effector to its pool, so
        // the shadow can tell whether the stone sound's resource was played.
        SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mSoundEffector"), "mSoundPool");
        return shadowOf(pool).wasResourcePlayed(R.raw.door_16_husuma);
    }

    private Intent nextStarted() {
        // Each call takes one started intent off the shadow's record, so a test that reads two in
        // a row gets them one at a time.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The page follows a link or sets location.href: the WebView hands the URL to its client. */
    private void navigate(int id, String url) {
        // The client's return value is ignored. Only what the activity does in response, once idle
        // runs it, is checked.
        shadowOf(web(id)).getWebViewClient().shouldOverrideUrlLoading(web(id), url);
        idle();
    }

    /** The title page sends its shown choices, then its start link is followed. */
    private void startGame(int fstType, int sndType) {
        // The settings are sent one by one, as the page script does before its start link is
        // followed. The CPU level and depth numbers are passed as they stand.
        title.setFstPlayerType(fstType);
        title.setFstCpuLevel(0);
        title.setFstCpuDept(0);
        title.setSndPlayerType(sndType);
        title.setSndCpuLevel(1);
        title.setSndCpuDept(0);
        // Following the field page link is what starts the game.
        navigate(R.id.TitleView, "file:///android_asset/rokumoku_field.html");
    }

    private void tap(int col, int row) {
        // chooseSquare is the bridge method the page calls when a square is tapped.
        playing.chooseSquare(col, row);
        idle();
    }

    /** A person taps a square twice; the page draws the stone and ends the turn. */
    private void place(int col, int row) {
        tap(col, row);
        tap(col, row);
        // The failure message shows the URL actually loaded. A second tap on the same square must
        // end in a finishChoice call for that square.
        assertTrue(lastUrl(R.id.FieldView), lastUrl(R.id.FieldView).startsWith("javascript:finishChoice(" + col + "," + row + ","));
        // The page calls execEndTurn once it has drawn the stone, and that call moves the turn on.
        playing.execEndTurn();
        idle();
    }

    /** Waits, bounded, for the CPU's search to tell the page its stone. */
    private Matcher awaitCpuStone() throws InterruptedException {
        // The field view's last URL is checked every 10 ms for up to 20 seconds. The looper is
        // idled each time, so any result posted to it is applied before the check.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            Matcher matcher = FINISH_CHOICE.matcher(lastUrl(R.id.FieldView));
            // matches requires the whole URL to fit the pattern, so a startTurn or mark call does
            // not count as a stone.
            if (matcher.matches()) {
                return matcher;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the CPU placed no stone");
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void pressBack() {
        // Both the down and the up event are dispatched, as a real press delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The field page was told to go back to the title; it does, and the title shows. */
    private void followBackToTitle() {
        // The activity only sends the page the script, and no page script runs here. So the
        // navigation the page would make is replayed by hand.
        assertEquals(BACK_TO_TITLE, lastUrl(R.id.FieldView));
        navigate(R.id.FieldView, TITLE_NAVIGATION);
        assertEquals(View.VISIBLE, visibility(R.id.TitleView));
    }

    /** Person against person: black lines up six on row 1, white plays on row 5. */
    private void blackWinsOnFirstRow() {
        startGame(PERSON, PERSON);
        // Black opens with one stone. Each loop pass then gives white two stones, on rows 5 and 7
        // so white never lines up, and gives black two more on row 1. After the loop black holds
        // columns 1 to 5.
        place(1, 1);
        for (int pair = 0; pair < 3; pair++) {
            place(2 * pair + 1, 5);
            place(2 * pair + 2, 7);
            if (pair < 2) {
                place(2 * pair + 2, 1);
                place(2 * pair + 3, 1);
            }
        }
        // Black's sixth stone on row 1, the first of its two for that turn, wins.
        place(6, 1);
    }

    @Test
    public void startShowsTitlePageWithMusicAndBanner() {
        start();
        // With the initial locale setting, the title comes from the en folder.
        assertEquals("file:///android_asset/en/rokumoku_title.html", lastUrl(R.id.TitleView));
        assertEquals(View.VISIBLE, visibility(R.id.TitleView));
        assertMusic(R.raw.goraku_iinkai, true);
        // The banner is loaded and running on the title.
        assertTrue(banner().isLoaded());
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertFalse(banner().isPaused());
        // The splash covers the title until the page reports it has finished loading.
        assertEquals(View.VISIBLE, visibility(R.id.Splash));

        shadowOf(web(R.id.TitleView)).getWebViewClient().onPageFinished(web(R.id.TitleView), lastUrl(R.id.TitleView));
        idle();
        assertEquals(View.GONE, visibility(R.id.Splash));
    }

    @Test
    public void fullScreenSettingSwitchesWindowAndIsKeptForNextStart() {
        start();
        assertTrue(title.isFullScreen());
        // Full screen is on by default.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        title.setFullScreenFlg(false);
        idle();
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Turning full screen off clears the full-screen flag and sets the force-not-fullscreen
        // flag at once.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);
        assertFalse(title.isFullScreen());
        // isMoreSetting reads true once after the change and false on the very next call. After a
        // restart it stays false.
        assertTrue(title.isMoreSetting());
        assertFalse(title.isMoreSetting());

        // The second start reads back the stored setting and opens without full screen.
        start();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertFalse(title.isFullScreen());
        assertFalse(title.isMoreSetting());
    }

    @Test
    public void bgmSettingPausesAndPlaysMusicAndIsKeptForNextStart() {
        start();
        title.setPlayBgmFlg(false);
        idle();
        // Turning music off pauses the same title track instead of swapping it.
        assertMusic(R.raw.goraku_iinkai, false);
        assertFalse(title.isPlayBgm());

        start();
        // On the next start the track is loaded but left paused.
        assertMusic(R.raw.goraku_iinkai, false);
        title.setPlayBgmFlg(true);
        idle();
        assertMusic(R.raw.goraku_iinkai, true);
        assertTrue(title.isPlayBgm());
    }

    @Test
    public void soundEffectSettingSkipsStoneSoundAndIsKept() {
        start();
        title.setPlaySEFlg(false);
        idle();
        assertFalse(title.isPlaySE());
        startGame(PERSON, PERSON);
        // The stone is still placed; only its sound is skipped.
        place(10, 10);
        assertEquals(Game.PIECE_TYPE_BLK, game().getPiece(10, 10));
        assertFalse(stoneSoundPlayed());

        // The setting survives a restart.
        start();
        assertFalse(title.isPlaySE());
    }

    @Test
    public void languageChoiceTakesEffectAtNextStart() {
        start();
        assertEquals(0, title.getLocaleType());
        // Changing the locale type does not reload the title. On the next start, 1 gives the jp
        // folder and 2 gives the en folder, for the title, quit and result pages alike.
        title.setLocaleType(1);
        idle();
        assertEquals(1, title.getLocaleType());
        assertEquals("file:///android_asset/en/rokumoku_title.html", lastUrl(R.id.TitleView));

        start();
        assertEquals("file:///android_asset/jp/rokumoku_title.html", lastUrl(R.id.TitleView));
        assertEquals("file:///android_asset/jp/rokumoku_quit.html", lastUrl(R.id.QuitView));
        assertEquals("file:///android_asset/jp/rokumoku_result.html", lastUrl(R.id.ResultView));

        title.setLocaleType(2);
        idle();
        start();
        assertEquals("file:///android_asset/en/rokumoku_title.html", lastUrl(R.id.TitleView));
        assertEquals("file:///android_asset/en/rokumoku_quit.html", lastUrl(R.id.QuitView));
        assertEquals("file:///android_asset/en/rokumoku_result.html", lastUrl(R.id.ResultView));
    }

    @Test
    public void linksFromTitleOpenViewIntents() {
        start();
        // forwardUrl starts an ACTION_VIEW intent that carries the given address unchanged.
        title.forwardUrl("market://details?id=jp.sellevik.rokumoku");
        idle();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=jp.sellevik.rokumoku", intent.getDataString());

        title.forwardUrl("https://example.org/a");
        title.forwardUrl("https://example.org/b");
        idle();
        // The host hands back the latest started intent first.
        assertEquals("https://example.org/b", nextStarted().getDataString());
        assertEquals("https://example.org/a", nextStarted().getDataString());

        // displayPickupList opens a fixed store-search address, the same one the result page's
        // pickup button uses below.
        title.displayPickupList();
        idle();
        assertEquals("market://search?q=pub:s-Ake+apps+project", nextStarted().getDataString());

        // An outside address followed by the title page is opened as a view intent, and the title
        // stays shown.
        navigate(R.id.TitleView, "https://example.org/");
        assertEquals("https://example.org/", nextStarted().getDataString());
        assertEquals(View.VISIBLE, visibility(R.id.TitleView));
    }

    @Test
    public void startingGameShowsBoardAndFirstTurn() {
        start();
        startGame(PERSON, PERSON);
        // Starting a game hides the title and the banner and switches to the field track.
        assertEquals(View.GONE, visibility(R.id.TitleView));
        assertEquals(View.VISIBLE, visibility(R.id.FieldView));
        assertEquals(View.VISIBLE, visibility(R.id.Control));
        assertEquals(View.VISIBLE, visibility(R.id.PlayingInfo));
        assertEquals(View.GONE, banner().getVisibility());
        assertMusic(R.raw.suteneko_ha_amenonaka, true);
        // startTurn(true) is sent for a person's turn; the CPU's turn gets startTurn(false), as
        // the CPU test shows.
        assertEquals("javascript:startTurn(true);", lastUrl(R.id.FieldView));
        // Only black_one shows, because black opens with a single stone.
        assertEquals(View.VISIBLE, visibility(R.id.black_one));
        assertEquals(View.GONE, visibility(R.id.black_two));
        assertEquals(View.GONE, visibility(R.id.white_one));
        assertEquals(Game.PIECE_TYPE_NONE, game().getPiece(19, 19));
        // The board's far corner is empty, 19 being the largest column.
        assertEquals(19, Game.FIELD_COL_MAX);
    }

    @Test
    public void personPlacesStoneWithTwoTaps() {
        start();
        startGame(PERSON, PERSON);
        tap(10, 10);
        // The first tap only marks the square; the board changes on the second tap.
        assertEquals("javascript:markChoiceSquare(10,10);", lastUrl(R.id.FieldView));
        tap(10, 10);
        assertEquals("javascript:finishChoice(10,10,1,false,true);", lastUrl(R.id.FieldView));
        // The stone is in the game before execEndTurn, and its sound plays once the turn is ended.
        assertEquals(Game.PIECE_TYPE_BLK, game().getPiece(10, 10));

        playing.execEndTurn();
        idle();
        assertTrue(stoneSoundPlayed());
        // startTurn(true) is sent again, since white is also a person.
        assertEquals("javascript:startTurn(true);", lastUrl(R.id.FieldView));
        assertEquals(View.GONE, visibility(R.id.black_one));
        // White gets two stones, so both white markers show. After white's first stone only
        // white_one remains.
        assertEquals(View.VISIBLE, visibility(R.id.white_one));
        assertEquals(View.VISIBLE, visibility(R.id.white_two));

        place(11, 11);
        assertEquals(Game.PIECE_TYPE_WHT, game().getPiece(11, 11));
        assertEquals(View.VISIBLE, visibility(R.id.white_one));
        assertEquals(View.GONE, visibility(R.id.white_two));
    }

    @Test
    public void tapsThatCannotBeTakenClearTheMark() {
        start();
        startGame(PERSON, PERSON);
        place(10, 10);
        // Tapping a taken square clears the mark instead of choosing it.
        tap(10, 10);
        assertEquals("javascript:clearSquareStyle();", lastUrl(R.id.FieldView));

        // A tap on a different square clears the pending mark at (5,5) rather than moving it, so
        // (6,6) needs a fresh first tap.
        tap(5, 5);
        tap(6, 6);
        assertEquals("javascript:clearSquareStyle();", lastUrl(R.id.FieldView));
        tap(6, 6);
        assertEquals("javascript:markChoiceSquare(6,6);", lastUrl(R.id.FieldView));
        assertEquals(Game.PIECE_TYPE_NONE, game().getPiece(5, 5));
        assertEquals(Game.PIECE_TYPE_NONE, game().getPiece(6, 6));
    }

    @Test
    public void cpuAnswersPersonOnEmptySquares() throws InterruptedException {
        start();
        startGame(PERSON, CPU);
        place(10, 10);
        // The turn passes to the CPU, shown by startTurn(false).
        assertEquals("javascript:startTurn(false);", lastUrl(R.id.FieldView));
        // The CPU places white's two stones one at a time, and each one waits for execEndTurn as
        // the page would send it.
        for (int stone = 0; stone < 2; stone++) {
            Matcher cpu = awaitCpuStone();
            int col = Integer.parseInt(cpu.group(1));
            int row = Integer.parseInt(cpu.group(2));
            // Neither CPU stone lands on the taken centre.
            assertFalse(col == 10 && row == 10);
            assertEquals("2", cpu.group(3));
            assertEquals("true", cpu.group(4));
            assertEquals(Game.PIECE_TYPE_WHT, game().getPiece(col, row));
            playing.execEndTurn();
            idle();
        }
        assertEquals("javascript:startTurn(true);", lastUrl(R.id.FieldView));
    }

    @Test
    public void cpuAgainstCpuPlaysOnByItself() throws InterruptedException {
        start();
        startGame(CPU, CPU);
        // With both sides played by the CPU, black opens on the centre without any tap, as in
        // RoutineTest's empty-board case.
        Matcher first = awaitCpuStone();
        assertEquals("javascript:finishChoice(10,10,1,false,true);", first.group());
        playing.execEndTurn();
        idle();
        Matcher second = awaitCpuStone();
        assertEquals("2", second.group(3));
        // White's stone lands on a different square.
        assertNotEquals(first.group(), second.group());
        // There is no idle here, because awaitCpuStone idles on its first pass, which lets the
        // game move on to the next CPU stone.
        playing.execEndTurn();
        awaitCpuStone();
    }

    @Test
    public void sixInARowFinishesAndContinueTakesTheStoneBack() {
        start();
        blackWinsOnFirstRow();
        // A six brings up the finish view and hides the controls, and the result view has already
        // been told the winner.
        assertEquals(View.VISIBLE, visibility(R.id.GameFinishView));
        assertEquals(View.GONE, visibility(R.id.Control));
        assertEquals("javascript:setWinner(BLK_PLAYER)", lastUrl(R.id.ResultView));

        // Continue takes the winning stone back off and hands the turn to black again, with the
        // field track still playing.
        click(R.id.ContinueGameBtn);
        assertEquals(View.GONE, visibility(R.id.GameFinishView));
        assertEquals(View.VISIBLE, visibility(R.id.Control));
        assertEquals(Game.PIECE_TYPE_NONE, game().getPiece(6, 1));
        assertEquals("javascript:startTurn(true);", lastUrl(R.id.FieldView));
        assertMusic(R.raw.suteneko_ha_amenonaka, true);

        place(6, 1);
        // Finishing instead shows the result view with the banner and the result track.
        click(R.id.FinishGameBtn);
        assertEquals(View.VISIBLE, visibility(R.id.ResultView));
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertMusic(R.raw.birdland1, true);
    }

    @Test
    public void fullBoardWithoutSixIsADraw() {
        start();
        startGame(PERSON, PERSON);
        // Squares go black or white in runs of at most five in every direction: 181 black, 180 white.
        List<int[]> black = new ArrayList<>();
        List<int[]> white = new ArrayList<>();
        for (int col = 1; col <= 19; col++) {
            for (int row = 1; row <= 19; row++) {
                ((((col - 1) + 2 * (row - 1)) / 2) % 2 == 0 ? black : white).add(new int[]{col, row});
            }
        }
        // The same {0,1,1,0} order as the game's turns decides whose list the next square comes
        // from. 90 full cycles plus one black stone use up both lists exactly.
        int[] order = {0, 1, 1, 0};
        for (int stone = 0; stone < 361; stone++) {
            int[] square = (order[stone % 4] == 0 ? black : white).remove(0);
            // The result view must stay hidden until the final stone.
            assertEquals(View.GONE, visibility(R.id.ResultView));
            place(square[0], square[1]);
        }
        assertEquals(View.VISIBLE, visibility(R.id.ResultView));
        // A draw goes straight to the result view with NO_PLAYER and skips the finish view.
        assertEquals("javascript:setWinner(NO_PLAYER)", lastUrl(R.id.ResultView));
        assertEquals(View.GONE, visibility(R.id.GameFinishView));
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void undoTakesBackToPersonsTurnButNotWhileCpuThinks() throws InterruptedException {
        start();
        startGame(PERSON, PERSON);
        place(10, 10);
        place(11, 11);
        // The undo script is checked before idle, so it is loaded during the click itself. It
        // clears the drawn stones and calls finishChoice for black's stone at (10,10).
        activity.findViewById(R.id.UndoBtn).performClick();
        assertEquals("javascript:clearSettingPiece();finishChoice(10,10,1);", lastUrl(R.id.FieldView));
        idle();
        // After the queued work runs, white's stone is gone and white again has two stones to
        // place.
        assertEquals(Game.PIECE_TYPE_NONE, game().getPiece(11, 11));
        assertEquals(Game.PIECE_TYPE_BLK, game().getPiece(10, 10));
        assertEquals(View.VISIBLE, visibility(R.id.white_two));

        // In the CPU game, undo is clicked while the CPU has the turn. Nothing is taken back, and
        // the CPU's stone still arrives.
        start();
        startGame(PERSON, CPU);
        place(10, 10);
        click(R.id.UndoBtn);
        assertEquals(Game.PIECE_TYPE_BLK, game().getPiece(10, 10));
        assertFalse(lastUrl(R.id.FieldView).startsWith("javascript:clearSettingPiece();"));
        awaitCpuStone();
    }

    @Test
    public void zoomButtonsResizeTheBoard() {
        start();
        startGame(PERSON, PERSON);
        click(R.id.zoomInBtn);
        assertEquals("javascript:zoomInField();", lastUrl(R.id.FieldView));
        click(R.id.zoomOutBtn);
        assertEquals("javascript:zoomOutField();", lastUrl(R.id.FieldView));
    }

    @Test
    public void backOnTitleClosesTheApp() {
        start();
        // On the title, the back key finishes the activity.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnBoardTogglesQuitPageOnPersonsTurnOnly() throws InterruptedException {
        start();
        startGame(PERSON, CPU);
        // On the person's turn, back opens the quit page and a second back closes it.
        pressBack();
        assertEquals(View.VISIBLE, visibility(R.id.QuitView));
        pressBack();
        assertEquals(View.GONE, visibility(R.id.QuitView));

        place(10, 10);
        // While the CPU has the turn, back does nothing and the app stays open.
        pressBack();
        assertEquals(View.GONE, visibility(R.id.QuitView));
        assertFalse(activity.isFinishing());
        awaitCpuStone();
    }

    @Test
    public void backOnFinishContinuesAndOnResultReturnsToTitle() {
        start();
        blackWinsOnFirstRow();
        // Back on the finish view works as continue and takes the winning stone off.
        pressBack();
        assertEquals(View.GONE, visibility(R.id.GameFinishView));
        assertEquals(Game.PIECE_TYPE_NONE, game().getPiece(6, 1));

        place(6, 1);
        click(R.id.FinishGameBtn);
        // Back on the result view sends the field page back to the title, which brings back the
        // title track.
        pressBack();
        followBackToTitle();
        assertEquals(View.GONE, visibility(R.id.ResultView));
        assertMusic(R.raw.goraku_iinkai, true);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void quitPageButtonsRetryReturnAndClose() {
        start();
        startGame(PERSON, PERSON);
        place(10, 10);
        pressBack();
        // Close only hides the quit page.
        playing.invokeCloseButtonFromQuit();
        idle();
        assertEquals(View.GONE, visibility(R.id.QuitView));

        pressBack();
        // Retry clears the board and restarts at black's single opening stone.
        playing.invokeRetryButtonFromQuit();
        idle();
        assertEquals(View.GONE, visibility(R.id.QuitView));
        assertEquals(Game.PIECE_TYPE_NONE, game().getPiece(10, 10));
        assertEquals("javascript:startTurn(true);", lastUrl(R.id.FieldView));
        assertEquals(View.VISIBLE, visibility(R.id.black_one));

        pressBack();
        // Return goes to the title, with the banner shown and running and the title track playing.
        playing.invokeReturnButtonFromQuit();
        idle();
        followBackToTitle();
        assertEquals(View.GONE, visibility(R.id.FieldView));
        assertEquals(View.GONE, visibility(R.id.QuitView));
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertFalse(banner().isPaused());
        assertMusic(R.raw.goraku_iinkai, true);
    }

    @Test
    public void resultPageButtonsRetryReturnAndLinkOut() {
        start();
        blackWinsOnFirstRow();
        click(R.id.FinishGameBtn);
        // The result page's pickup button opens the same store search as the title's. forwardUrl
        // on this presenter also starts a view intent.
        playing.invokePickupFromResult();
        idle();
        assertEquals("market://search?q=pub:s-Ake+apps+project", nextStarted().getDataString());
        playing.forwardUrl("market://details?id=jp.sellevik.rokumoku");
        idle();
        assertEquals("market://details?id=jp.sellevik.rokumoku", nextStarted().getDataString());

        // Retry from the result hides the result view and the banner and starts a fresh game with
        // the field track.
        playing.invokeRetryButtonFromResult();
        idle();
        assertEquals(View.GONE, visibility(R.id.ResultView));
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(View.GONE, visibility(R.id.GameFinishView));
        assertEquals(Game.PIECE_TYPE_NONE, game().getPiece(1, 1));
        assertMusic(R.raw.suteneko_ha_amenonaka, true);

        // A second game on the same presenter is won again before returning to the title.
        blackWinsOnFirstRow();
        click(R.id.FinishGameBtn);
        playing.invokeReturnButtonFromResult();
        idle();
        followBackToTitle();
        assertEquals(View.GONE, visibility(R.id.ResultView));
    }

    @Test
    public void pauseAndResumeFollowTheActivity() {
        start();
        // Pausing the activity pauses the music and the banner, and resuming restarts both.
        controller.pause();
        assertMusic(R.raw.goraku_iinkai, false);
        assertTrue(banner().isPaused());
        controller.resume();
        assertMusic(R.raw.goraku_iinkai, true);
        assertFalse(banner().isPaused());
        // Destroying the activity leaves the banner unloaded.
        controller.pause().stop().destroy();
        assertFalse(banner().isLoaded());
    }
}
