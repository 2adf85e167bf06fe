/*
 * Runs a Routine search off the UI thread and reports back. The watcher's countdown goes through
 * noticeProgress and publishProgress to the presenter on the UI thread, and the result pattern's
 * column, row and player id go to finishThinking.
 */
package jp.sellevik.connectx.worker;

import android.os.AsyncTask;

import jp.sellevik.connectx.model.game.Game;
import jp.sellevik.connectx.model.routine.Routine;
import jp.sellevik.connectx.model.routine.RoutinePattern;
import jp.sellevik.connectx.model.routine.UIRoutineWatcher;

public class RoutineWorker extends AsyncTask<Game, Integer, RoutinePattern> {
	
	private Routine mRoutine;
	
	private ProgressPresenter mPresenter;
	
	public RoutineWorker() {
		
	}
	
	public void setRoutine(Routine routine) {
		this.mRoutine = routine;
	}
	
	public void setPresenter(ProgressPresenter presenter) {
		mPresenter = presenter;
	}
	
	public void noticeProgress(int progress) {
		publishProgress(progress);
	}

	@Override
	protected RoutinePattern doInBackground(Game... params) {
		// Only the first Game is used; setRoutine and setPresenter must be called before execute.
		Game game = params[0];
		game.changeLineCounter(game.getTurnPlayerId());
		// Each run gets a new watcher, wired back to this worker so that checkLimitTime can
		// publish progress.
		UIRoutineWatcher watcher = new UIRoutineWatcher();
		watcher.setRoutineWorker(this);
		mRoutine.setRoutineWatcher(watcher);
		return mRoutine.execute(game, new RoutinePattern());
	}
	
	@Override
	protected void onProgressUpdate(Integer... params) {
		mPresenter.noticeProgress(params[0]);
	}
	
	@Override
	protected void onPostExecute(RoutinePattern param) {
		int col = param.getCol();
		int row = param.getRow();
		int playerId = param.getPlayerId();
		mPresenter.finishThinking(col, row, playerId);
	}
}
