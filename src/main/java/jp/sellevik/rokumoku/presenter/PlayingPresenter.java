/*
 * Runs one match shown in a WebView: native code keeps the Game model and the turn order, while
 * the HTML field page draws the board and calls back through the JavascriptInterface methods.
 * startAction builds the Game and one Routine per CPU player from a GameStartParameter, then
 * startTurn either waits for the page to report squares (chooseSquare, markChoice, finishChoice)
 * or runs a RoutineWorker that answers through finishThinking. The page calls execEndTurn to close
 * a turn, and endTurn reads the game status, advances the turn and either loops to startTurn or
 * shows the finish overlay or the result page. The setters must run before startAction, since it
 * and the later calls use the views, effector and listeners with no null checks. Most WebView and
 * view work is posted to the main looper because bridge calls arrive on a thread other than the
 * main one.
 */
package jp.sellevik.rokumoku.presenter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.sellevik.android.presenter.Parameter;
import jp.sellevik.android.presenter.Presenter;
import jp.sellevik.android.presenter.PresenterEventListener;
import jp.sellevik.android.util.SoundEffector;
import jp.sellevik.connectx.model.game.Game;
import jp.sellevik.connectx.model.routine.Routine;
import jp.sellevik.connectx.model.status.SquareChoiceStatus;
import jp.sellevik.connectx.worker.ProgressPresenter;
import jp.sellevik.connectx.worker.RoutineWorker;
import jp.sellevik.rokumoku.R;
import jp.sellevik.rokumoku.model.game.GameFactory;

public class PlayingPresenter extends Presenter implements ProgressPresenter {

    public static final String HTML_NAME = "rokumoku_field.html";
    private static final String ASSET_FIELD_HTML_URL = "file:///android_asset/" + HTML_NAME;
    /**
     * The quit and result pages exist in jp and en folders; setQuitView and setResultView pick jp
     * only when the default locale equals Locale.JAPAN (ja_JP), so any other locale, including ja
     * with another country, gets en.
     */
    private static final String ASSET_QUIT_HTML_URL_JP = "file:///android_asset/jp/rokumoku_quit.html";
    private static final String ASSET_QUIT_HTML_URL_EN = "file:///android_asset/en/rokumoku_quit.html";
    private static final String ASSET_RESULT_HTML_URL_JP = "file:///android_asset/jp/rokumoku_result.html";
    private static final String ASSET_RESULT_HTML_URL_EN = "file:///android_asset/en/rokumoku_result.html";
    /**
     * Name under which this presenter is exposed to JavaScript in all three WebViews, so the pages
     * call it as playingPresenter.
     */
    private static final String JS_INSTANCE_NAME = "playingPresenter";
    /**
     * Maps a Dept value to the depth given to Routine.setDepth: VALUE_CPU_DEPT_1 (0) gives 1 and
     * VALUE_CPU_DEPT_2 (1) gives 2.
     */
    private static final Map<Integer, Integer> ROUTINE_LEVEL_DEPTH = new HashMap<>();
    /**
     * Key of the single sound effect: loaded in startAction, played in execEndTurn and unloaded in
     * leaveAction.
     */
    private static final int SE_KEY_SETTING = 1;

    static {
        ROUTINE_LEVEL_DEPTH.put(GameStartParameter.VALUE_CPU_DEPT_1, 1);
        ROUTINE_LEVEL_DEPTH.put(GameStartParameter.VALUE_CPU_DEPT_2, 2);
    }

    /**
     * Kept so that retry from the quit or result page can rerun startAction with the same setup.
     */
    private GameStartParameter mParameter;
    private WebView mQuitView;
    private View mPlayingInfoView;
    /**
     * Indexed [playerId][seqNum]; startTurn shows the first canPlayNum images in the turn player's
     * row and hides every other one.
     */
    private View[][] mPieceNumImage;
    private View mControlView;
    private Button mZoomInButton;
    private Button mZoomOutButton;
    private Button mUndoButton;
    private WebView mResultView;
    private View mGameFinishView;
    private AdView mBannerAdView;
    private SoundEffector mEffector;
    private Game mGame;
    /**
     * One slot per player id: a non-null Routine marks a CPU player and null marks a human.
     * startTurn, returnAction, undo and finishThinking all branch on this.
     */
    private Routine[] mRoutines;
    /**
     * Follows the square the human is choosing; chooseSquare feeds each tap into it, and startTurn
     * resets it.
     */
    private SquareChoiceStatus mChoiceStatus;
    private ArrayList<View> mGameFinishTextList;
    private Button mContinueGameButton;
    private Button mFinishGameButton;
    private PresenterEventListener<String> mForwardListener;
    private PresenterEventListener<Void> mDisplayPickupListener;

    @Override
    public void setWebView(WebView webView) {
        super.setWebView(webView);
        // Must come before loadUrl: an interface added with addJavascriptInterface is only visible
        // to pages loaded afterwards.
        mWebView.addJavascriptInterface(this, JS_INSTANCE_NAME);
        mWebView.loadUrl(ASSET_FIELD_HTML_URL);
    }

    public void setPlayingInfoView(View view) {
        mPlayingInfoView = view;
    }

    public void setPieceNumImage(int playerId, int seqNum, View image) {
        // Created at the first call with PLAYER_NUM rows of TURN_PLAYING_PIECE_NUM slots;
        // startTurn touches every slot, so all must be filled before the first turn.
        if (mPieceNumImage == null) {
            mPieceNumImage = new View[Game.PLAYER_NUM][GameFactory.TURN_PLAYING_PIECE_NUM];
        }
        mPieceNumImage[playerId][seqNum] = image;
    }

    public void setControlView(View view) {
        mControlView = view;
    }

    /**
     * Set the button for enlarging a playing field.
     * In order to enlarge the playing field,
     * set to the button view to call the javascript function.
     *
     * @param zoomInButton -
     */
    public void setZoomInButton(Button zoomInButton) {
        mZoomInButton = zoomInButton;
        mZoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.loadUrl("javascript:zoomInField();");
            }
        });
    }

    /**
     * Set the button for shrink a playing field.
     * In order to shrink the playing field,
     * set to the button view to call the javascript function.
     *
     * @param zoomOutButton -
     */
    public void setZoomOutButton(Button zoomOutButton) {
        mZoomOutButton = zoomOutButton;
        mZoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.loadUrl("javascript:zoomOutField();");
            }
        });
    }

    /**
     * Set the button for define a undo event.
     * Undoing the game, the button view invokes undo action().
     *
     * @param undoButton -
     */
    public void setUndoButton(Button undoButton) {
        mUndoButton = undoButton;
        mUndoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // undo does nothing while a CPU holds the turn, unless the finish overlay is
                // showing.
                undo();
            }
        });
    }

    public void setGameFinishView(View gameFinishView) {
        mGameFinishView = gameFinishView;
    }

    public void addGameFinishText(View gameFinishText) {
        // Created at the first call; animationFinishText staggers the texts in the order they are
        // added here.
        if (mGameFinishTextList == null) {
            mGameFinishTextList = new ArrayList<>();
        }
        mGameFinishTextList.add(gameFinishText);
    }

    public void setContinueGameButton(Button continueGameButton) {
        mContinueGameButton = continueGameButton;
        mContinueGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // undo runs while the finish overlay is still visible, which lets it pass its
                // CPU-turn guard: after a win the turn has already moved to the next player, who
                // may be a CPU. Hiding the overlay first would make undo return without rewinding
                // in that case.
                undo();
                // Restarts the looping play music, the same call startAction makes.
                mAudioController.start(R.raw.suteneko_ha_amenonaka, true);
                mGameFinishView.setVisibility(View.GONE);
                mControlView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setFinishGameButton(Button finishGameButton) {
        mFinishGameButton = finishGameButton;
        mFinishGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result music plays once; endTurn has already told the result page the
                // winner, so here it only fades in over 500 ms with the banner ad.
                mAudioController.start(R.raw.birdland1, false);
                AlphaAnimation resultAnime = new AlphaAnimation(0, 1);
                resultAnime.setDuration(500);
                mResultView.startAnimation(resultAnime);
                mResultView.setVisibility(View.VISIBLE);
                mBannerAdView.setVisibility(View.VISIBLE);
                // The banner runs only while it is shown; leaveAction and retry from the result
                // page pause and hide it again.
                mBannerAdView.resume();
            }
        });
    }

    public void setQuitView(WebView quitView) {
        mQuitView = quitView;
        // The quit page gets the same bridge name, so its buttons reach the invoke...FromQuit
        // methods below.
        mQuitView.addJavascriptInterface(this, JS_INSTANCE_NAME);
        if (Locale.getDefault().equals(Locale.JAPAN)) {
            mQuitView.loadUrl(ASSET_QUIT_HTML_URL_JP);
        } else {
            mQuitView.loadUrl(ASSET_QUIT_HTML_URL_EN);
        }
    }

    public void setResultView(WebView resultView) {
        mResultView = resultView;
        // The result page uses the same bridge for its retry, return and pickup buttons.
        mResultView.addJavascriptInterface(this, JS_INSTANCE_NAME);
        if (Locale.getDefault().equals(Locale.JAPAN)) {
            mResultView.loadUrl(ASSET_RESULT_HTML_URL_JP);
        } else {
            mResultView.loadUrl(ASSET_RESULT_HTML_URL_EN);
        }
    }

    public void setBannerAdView(AdView view) {
        mBannerAdView = view;
    }
    
    public void setForwardListener(PresenterEventListener<String> eventListener) {
        mForwardListener = eventListener;
    }

    public void setDisplayPickupListener(PresenterEventListener<Void> eventListener) {
        mDisplayPickupListener = eventListener;
    }

    @Override
    public void setSoundEffector(SoundEffector effector) {
        mEffector = effector;
    }

    @Override
    public void startAction(String url, Parameter param) {
        // 表示の設定
        AlphaAnimation alphaAnime = new AlphaAnimation(0,1);
        // Fades the field in over 1000 ms and resets the overlays, so a retry from the quit or
        // result page starts from the same screen state as a first start.
        alphaAnime.setDuration(1000);
        mWebView.startAnimation(alphaAnime);
        mWebView.setVisibility(View.VISIBLE);
        mPlayingInfoView.setVisibility(View.VISIBLE);
        mControlView.setVisibility(View.VISIBLE);
        mGameFinishView.setVisibility(View.GONE);
        // BGMを開始
        mAudioController.start(R.raw.suteneko_ha_amenonaka, true);
        // SEを初期化
        mEffector.load(SE_KEY_SETTING, R.raw.door_16_husuma);
        // ゲーム設定
        mParameter = (GameStartParameter) param;
        // fstDept holds the depth setting, used as the ROUTINE_LEVEL_DEPTH key. fstPattern picks
        // GameFactory's easy counters for the easy level and the normal ones otherwise.
        int fstDept = mParameter.getFstCpuDept();
        int fstPattern;
        if (mParameter.getFstCpuLevel() == GameStartParameter.VALUE_CPU_LEVEL_EASY) {
            fstPattern = GameFactory.LINE_COUNT_PATTERN_EASY;
        } else {
            fstPattern = GameFactory.LINE_COUNT_PATTERN_NORMAL;
        }
        int sndDept = mParameter.getSndCpuDept();
        int sndPattern;
        if (mParameter.getSndCpuLevel() == GameStartParameter.VALUE_CPU_LEVEL_EASY) {
            sndPattern = GameFactory.LINE_COUNT_PATTERN_EASY;
        } else {
            sndPattern = GameFactory.LINE_COUNT_PATTERN_NORMAL;
        }
        // Both patterns are passed even for a human side, since they are chosen from the level
        // alone.
        mGame = GameFactory.getInstance(fstPattern, sndPattern);
        // ルーチンの設定
        mRoutines = new Routine[Game.PLAYER_NUM];
        // Example: a Fst CPU with VALUE_CPU_DEPT_2 gets a Routine at depth 2 in slot 0; a human
        // Fst leaves slot 0 null.
        if (mParameter.getFstPlayerType() == GameStartParameter.VALUE_TYPE_CPU) {
            mRoutines[0] = new Routine();
            mRoutines[0].setDepth(ROUTINE_LEVEL_DEPTH.get(fstDept));
        } else {
            mRoutines[0] = null;
        }
        if (mParameter.getSndPlayerType() == GameStartParameter.VALUE_TYPE_CPU) {
            mRoutines[1] = new Routine();
            mRoutines[1].setDepth(ROUTINE_LEVEL_DEPTH.get(sndDept));
        } else {
            mRoutines[1] = null;
        }
        // 状態変数を初期化
        mChoiceStatus = new SquareChoiceStatus(mGame);
        // HTMLページの初期化
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:initPage();");
                // ターンを開始
                startTurn();
            }
        });
    }

    @Override
    public Parameter leaveAction(String nextUrl) {
        // Stops the music, hides every view this presenter shows, pauses the banner and unloads
        // the sound effect, and returns null in place of a Parameter.
        mAudioController.stop();
        mWebView.setVisibility(View.GONE);
        mPlayingInfoView.setVisibility(View.GONE);
        mControlView.setVisibility(View.GONE);
        mGameFinishView.setVisibility(View.GONE);
        mQuitView.setVisibility(View.GONE);
        mResultView.setVisibility(View.GONE);
        mBannerAdView.pause();
        mBannerAdView.setVisibility(View.GONE);
        mEffector.unload(SE_KEY_SETTING);
        return null;
    }

    @Override
    public boolean returnAction() {
        // Checks in a fixed order: a shown result page goes to the title page; a shown finish
        // overlay rewinds like the continue button; otherwise the quit page is toggled, but only
        // on a human turn, so during a CPU turn the key does nothing. Every case returns true.
        if (mResultView.getVisibility() == View.VISIBLE) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Clears the pieces on the field page, then navigates it to the title page
                    // through location.href.
                    mWebView.loadUrl("javascript:clearSettingPiece();location.href='./rokumoku_title.html';");
                }
            });
        }
        else if (mGameFinishView.getVisibility() == View.VISIBLE) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // undo runs before the overlay is hidden, for the same reason as in the
                    // continue button.
                    undo();
                    mGameFinishView.setVisibility(View.GONE);
                    mControlView.setVisibility(View.VISIBLE);
                    mAudioController.start(R.raw.suteneko_ha_amenonaka, true);
                }
            });
        }
        else if (mRoutines[mGame.getTurnPlayerId()] == null) {
            if (mQuitView.getVisibility() == View.VISIBLE) {
                mQuitView.setVisibility(View.GONE);
            } else {
                AlphaAnimation alphaAnime = new AlphaAnimation(0,1);
                alphaAnime.setDuration(500);
                mQuitView.startAnimation(alphaAnime);
                mQuitView.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @JavascriptInterface
    public void chooseSquare(int col, int row) {

        // None clears the square highlights, choice marks the chosen square, and done commits the
        // piece. Other values are ignored.
        int status = mChoiceStatus.updateStatus(col, row);
        switch (status) {
            case SquareChoiceStatus.STATUS_NONE:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:clearSquareStyle();");
                    }
                });
                break;
            case SquareChoiceStatus.STATUS_CHOICE:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        markChoice();
                    }
                });
                break;
            case SquareChoiceStatus.STATUS_DONE:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finishChoice();
                    }
                });
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void execEndTurn() {
        // Plays the placement sound, then posts endTurn so the turn logic runs on the main thread.
        mEffector.play(SE_KEY_SETTING);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                endTurn();
            }
        });
    }

    public void startTurn() {
        // Example: if player 1 holds the turn and may place one piece, only mPieceNumImage[1][0]
        // stays visible, while all of player 0's images and the rest of row 1 are hidden.
        mChoiceStatus.reset();
        int playerId = mGame.getTurnPlayerId();
        int canPlayNum = mGame.getTurnPlayerCanPlayPieceNum();
        for (int imagePlayerId = 0; imagePlayerId < Game.PLAYER_NUM; imagePlayerId++) {
            for (int countNum = 0; countNum < GameFactory.TURN_PLAYING_PIECE_NUM; countNum++) {
                if (imagePlayerId == playerId && countNum < canPlayNum) {
                    mPieceNumImage[imagePlayerId][countNum].setVisibility(View.VISIBLE);
                } else {
                    mPieceNumImage[imagePlayerId][countNum].setVisibility(View.GONE);
                }
            }
        }

        // A CPU turn tells the page startTurn(false) and posts the thinking as a separate message;
        // a human turn tells it startTurn(true) and then waits for chooseSquare.
        if (mRoutines[playerId] != null) {
            mWebView.loadUrl("javascript:startTurn(false);");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    startThinkiing();
                }
            });
        } else {
            mWebView.loadUrl("javascript:startTurn(true);");
        }
    }

    public void markChoice() {
        // Reads the square from mChoiceStatus, so it only makes sense after updateStatus has
        // recorded a choice.
        int col = mChoiceStatus.getCol();
        int row = mChoiceStatus.getRow();
        mWebView.loadUrl("javascript:markChoiceSquare(" + col + "," + row + ");");
    }

    public void finishChoice() {
        int col = mChoiceStatus.getCol();
        int row = mChoiceStatus.getRow();
        // The piece goes into mGame before the page is asked to draw it, with the same false,true
        // flags that finishThinking passes when both sides are CPU.
        int choicePlayerId = mGame.getTurnPlayerId();
        mGame.setPlayerPiece(col, row, choicePlayerId);
        int pieceType = mGame.getTurnPlayerPieceType();
        mWebView.loadUrl("javascript:finishChoice(" + col + "," + row + "," + pieceType + ",false,true);");
    }

    public void startThinkiing() {
        // The worker gets the turn player's Routine and the live Game; since this presenter is its
        // ProgressPresenter, the move comes back through finishThinking.
        RoutineWorker worker = new RoutineWorker();
        worker.setRoutine(mRoutines[mGame.getTurnPlayerId()]);
        worker.setPresenter(this);
        worker.execute(mGame);
    }

    @Override
    public void noticeProgress(int progress) {}

    @Override
    public void finishThinking(int col, int row, int choicePlayerId) {
        // Places the CPU's move in mGame, then has the page draw it; the fourth argument is false
        // only when both players are CPU, and true when a CPU plays a human.
        mGame.setPlayerPiece(col, row, choicePlayerId);

        int pieceType = mGame.getTurnPlayerPieceType();

        if (mRoutines[0] != null && mRoutines[1] != null) {
            mWebView.loadUrl("javascript:finishChoice(" + col + "," + row + "," + pieceType + ",false,true);");
        }
        else {
            mWebView.loadUrl("javascript:finishChoice(" + col + "," + row + "," + pieceType + ",true,true);");
        }
    }

    public void endTurn() {

        // The status is read before the turn and the player change.
        int gameCode = mGame.getGameStatus();
        mGame.changeNextTurn();
        // The turn advances even when the game has ended, so the continue and back paths later
        // rewind from the next player's turn.
        mGame.changeNextTurnPlayer();

        // Continue goes on playing. A win shows the finish overlay and only primes the result
        // page, which appears when the finish button is pressed. A draw shows the result page at
        // once with no winner. Other codes change nothing.
        switch (gameCode) {
            case Game.GAME_STATUS_CONTINUE:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        startTurn();
                    }
                });
                break;
            // A Fst win names BLK_PLAYER on the result page and a Snd win WHT_PLAYER; both hide
            // the controls and show the animated finish overlay.
            case Game.GAME_STATUS_FST_WIN:
                mControlView.setVisibility(View.GONE);
                mResultView.loadUrl("javascript:setWinner(BLK_PLAYER)");
                mGameFinishView.setVisibility(View.VISIBLE);
                animationFinishText();
                break;
            case Game.GAME_STATUS_SND_WIN:
                mControlView.setVisibility(View.GONE);
                mResultView.loadUrl("javascript:setWinner(WHT_PLAYER)");
                mGameFinishView.setVisibility(View.VISIBLE);
                animationFinishText();
                break;
            case Game.GAME_STATUS_DRAW:
                // A draw skips the finish overlay: the result page and the banner appear at once,
                // and the control view is left as it was.
                mResultView.loadUrl("javascript:setWinner(NO_PLAYER)");
                AlphaAnimation resultAnime = new AlphaAnimation(0, 1);
                resultAnime.setDuration(500);
                mResultView.setAnimation(resultAnime);
                mResultView.setVisibility(View.VISIBLE);
                mBannerAdView.setVisibility(View.VISIBLE);
                mBannerAdView.resume();
                break;
            default:
                break;
        }
    }

    private void undo() {
        // Undo is ignored during a CPU turn in play; once the finish overlay shows, it is allowed
        // whoever holds the turn.
        if (mRoutines[mGame.getTurnPlayerId()] != null && mGameFinishView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Rewind turns until a human player's turn comes back
        while (mGame.getTurnNum() > 1) {
            // Each pass steps back one turn. With a human against a CPU, undo on the human's turn
            // passes through the CPU's turn and stops at the human's previous one; with two humans
            // it steps back once. At turn 1 nothing is rewound, but the board is still redrawn.
            mGame.changePrevTurn();
            mGame.changePrevTurnPlayer();
            mGame.undo();
            int currentPlayerId = mGame.getTurnPlayerId();
            if (mRoutines[currentPlayerId] == null) {
                break;
            }
        }

        // Rebuilds the whole board in one javascript: URL: clear every piece, then add one
        // finishChoice call per square holding a player piece, scanning columns and rows from MIN
        // to MAX inclusive.
        StringBuffer buf = new StringBuffer();
        buf.append("javascript:");
        buf.append("clearSettingPiece();");

        for (int col = Game.FIELD_COL_MIN; col <= Game.FIELD_COL_MAX; col++) {
            for (int row = Game.FIELD_ROW_MIN; row <= Game.FIELD_ROW_MAX; row++) {
                int pieceType = mGame.getPiece(col, row);
                if (Game.isPlayerPiece(pieceType)) {
                    buf.append("finishChoice(" + col + "," + row + "," + pieceType + ");");
                }
            }
        }
        mWebView.loadUrl(buf.toString());

        // startTurn then runs in a later message for whoever holds the turn after the rewind.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startTurn();
            }
        });
    }

    private void animationFinishText() {
        // Each text slides from five of its own heights above into place over 300 ms, and starts
        // 150 ms after the one before: with three texts they start at 0, 150 and 300 ms.
        for (int index = 0; index < mGameFinishTextList.size(); index++) {
            TranslateAnimation finishTextAnime = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -5,
                    Animation.RELATIVE_TO_SELF, 0
            );
            finishTextAnime.setDuration(300);
            finishTextAnime.setStartOffset(150 * index);
            mGameFinishTextList.get(index).startAnimation(finishTextAnime);
        }
    }

    @JavascriptInterface
    public void invokeRetryButtonFromQuit() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:clearSettingPiece();");
                mQuitView.setVisibility(View.GONE);
                startAction(ASSET_FIELD_HTML_URL, mParameter);
            }
        });
    }

    @JavascriptInterface
    public void invokeReturnButtonFromQuit() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:clearSettingPiece();location.href='./rokumoku_title.html';");
            }
        });
    }

    @JavascriptInterface
    public void invokeCloseButtonFromQuit() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mQuitView.setVisibility(View.GONE);
            }
        });
    }

    @JavascriptInterface
    public void invokeRetryButtonFromResult() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:clearSettingPiece();");
                mResultView.setVisibility(View.GONE);
                mBannerAdView.pause();
                mBannerAdView.setVisibility(View.GONE);
                startAction(ASSET_FIELD_HTML_URL, mParameter);
            }
        });
    }

    @JavascriptInterface
    public void invokeReturnButtonFromResult() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:clearSettingPiece();location.href='./rokumoku_title.html';");
            }
        });
    }

    @JavascriptInterface
    public void invokePickupFromResult() {
        mDisplayPickupListener.execEventAction(null);
    }

    @JavascriptInterface
    public void forwardUrl(String url) {
        mForwardListener.execEventAction(url);
    }
}
