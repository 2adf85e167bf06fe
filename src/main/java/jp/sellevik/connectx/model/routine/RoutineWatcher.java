/*
 * Measures elapsed time for a search. start records the start time and creates fresh maps for
 * named intervals, and finish records the end time. Each named interval adds its duration on every
 * startPointTime/finishPointTime pair, and subclasses supply the clock through nanoTime.
 */
package jp.sellevik.connectx.model.routine;

import java.util.HashMap;
import java.util.Set;

public abstract class RoutineWatcher {

	protected long startNanoSec;
	
	protected long finishNanoSec;

	private HashMap<String, Long> pointStartTimeMap;
	
	private HashMap<String, Long> pointTotalTimeMap;
	
	public void start() {
		startNanoSec = nanoTime();
		// The maps exist only after start, so the point-time methods need start called first.
		pointStartTimeMap = new HashMap<String, Long>();
		pointTotalTimeMap = new HashMap<String, Long>();
	}
	
	public void finish() {
		finishNanoSec = nanoTime();
	}
	
	public boolean checkLimitTime() {
		// Never signals a limit here; subclasses override it.
		return false;
	}
	
	public long getThinkingTime() {
		return finishNanoSec - startNanoSec;
	}

	public void startPointTime(String key) {
		long startTime = nanoTime();
		pointStartTimeMap.put(key, startTime);
	}

	public void finishPointTime(String key) {
		if (pointStartTimeMap.containsKey(key)) {
			// The start entry is kept, so a second finish without a new start measures again from
			// the same start.
			long startTime = pointStartTimeMap.get(key);
			long pointTime = nanoTime() - startTime;
			if (pointTotalTimeMap.containsKey(key)) {
				pointTotalTimeMap.put(key, pointTotalTimeMap.get(key) + pointTime);
			} else {
				pointTotalTimeMap.put(key, pointTime);
			}
		}
	}

	public long getPointTotalTime(String key) {
		long totalTime = 0;
		if (pointTotalTimeMap.containsKey(key)) {
			totalTime = pointTotalTimeMap.get(key);
		}
		return totalTime;
	}
	
	public Set<String> getPointKey() {
		return pointTotalTimeMap.keySet();
	}
	
	protected abstract long nanoTime();
	
}
