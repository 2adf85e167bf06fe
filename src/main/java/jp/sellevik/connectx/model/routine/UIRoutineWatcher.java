package jp.sellevik.connectx.model.routine;

import android.util.Log;

import jp.sellevik.connectx.worker.RoutineWorker;

/**
 * Adds a time limit (three seconds unless setLimitSec is called) and a whole-second countdown,
 * which is reported to a RoutineWorker while the search polls checkLimitTime.
 */
public class UIRoutineWatcher extends RoutineWatcher {

	private static final long NANO_SEC = 1000000000;

	private long limitNanoSec = NANO_SEC * 3;
	
	private int limitCount;
	
	private int countSec;

	private boolean limitFlg;
	
	private RoutineWorker worker;

	public UIRoutineWatcher() {
		
	}
	
	public void setLimitSec(int sec) {
		this.limitNanoSec = NANO_SEC * sec;
	}
	
	public void setRoutineWorker(RoutineWorker worker) {
		this.worker = worker;
	}
	
	@Override
	public boolean checkLimitTime() {
		if (!limitFlg) {
			// 時刻の確認は300回に1回だけ行う
			if (limitCount++ % 300 == 0) {
				long nowTime = System.nanoTime();
				long passTime = nowTime - startNanoSec;
				if (passTime > limitNanoSec) {
					Log.v("UIRoutineWatcher", "limit");
					limitFlg = true;
				} else if (limitNanoSec - passTime < countSec * NANO_SEC) {
					countSec = (int) ((limitNanoSec - passTime) / NANO_SEC);
					Log.v("RoutineWorker", "countSec:" + countSec);
					worker.noticeProgress(countSec);
				}
			}
		}
		return limitFlg;
	}

	@Override
	public void start() {
		super.start();
		limitCount = 0;
		// The countdown begins at the whole seconds in the limit, so setLimitSec must come before
		// start.
		countSec = (int) (limitNanoSec / NANO_SEC);
		limitFlg = false;
	}
	
	@Override
	protected long nanoTime() {
		return System.nanoTime();
	}
}
