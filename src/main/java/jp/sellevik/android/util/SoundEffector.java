/*
 * Plays short sound effects from a SoundPool, addressed by caller-chosen keys that mSoundKeyMap
 * maps to the pool's sample ids. A key must be loaded before play or unload will act on it, and
 * mMuteFlg only stops new plays.
 */
package jp.sellevik.android.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * 効果音を扱うためのクラス
 */
public class SoundEffector
{
	private static final int MAX_STREAM_NUM = 5;
	private Context mContext = null;
	@SuppressWarnings("deprecation")
	private SoundPool mSoundPool = null;
	private Map<Integer, Integer> mSoundKeyMap = null;
	private boolean mMuteFlg;

	/**
	 * <p>
	 * コンストラクタ
	 * </p>
	 */
	@SuppressWarnings("deprecation")
	public SoundEffector(Context context) {
		this.mSoundKeyMap = new HashMap<Integer, Integer>();
		this.mContext = context;
		// At most MAX_STREAM_NUM (5) sounds play at once, on the music stream.
		this.mSoundPool = new SoundPool(SoundEffector.MAX_STREAM_NUM, AudioManager.STREAM_MUSIC, 0);
		this.mMuteFlg = false;
	}

	/**
	 * <p>
	 * サウンドリソースの読み込み
	 * </p>
	 */
	public void load(int soundKey, int resId) {
		// A key already loaded is ignored, even with a different resId, so the first resource
		// stays bound to it.
		if (!this.mSoundKeyMap.containsKey(soundKey)) {
			int soundId = this.mSoundPool.load(this.mContext, resId, 1);
			this.mSoundKeyMap.put(soundKey, soundId);
		}
	}

	/**
	 * <p>
	 * サウンドリソースの解放
	 * </p>
	 */
	public void unload(int soundKey) {
		if (this.mSoundKeyMap.containsKey(soundKey)) {
			int soundId = this.mSoundKeyMap.remove(soundKey);
			this.mSoundPool.unload(soundId);
		}
	}

	/**
	 * <p>
	 * サウンドリソースの再生
	 * </p>
	 */
	public void play(int soundKey) {
		if (this.mSoundKeyMap.containsKey(soundKey)) {
			if (!this.mMuteFlg) {
				int soundId = this.mSoundKeyMap.get(soundKey);
				// Full volume on both channels, priority 0, no loop, normal rate.
				this.mSoundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
			}
		}
	}

	/**
	 * <p>
	 * サウンドプールの解放
	 * </p>
	 */
	public void release() {
		this.mSoundPool.release();
	}

	/**
	 * <p>
	 * ミュート状態の取得
	 * </p>
	 */
	public boolean isMute() {
		return mMuteFlg;
	}

	/**
	 * <p>
	 * ミュート状態のセット
	 * </p>
	 */
	public void setMute(boolean muteFlg) {
		// Sounds already playing keep going; muting only blocks later play calls.
		this.mMuteFlg = muteFlg;
	}
}
