/*
 * Plays one background track at a time through the MediaPlayer in mMediaPlayer. Both start
 * overloads stop and release any current player before creating a new one, so at most one exists.
 * stop releases it and sets the field to null, after which restert does nothing and isStarting
 * returns false. mMuteFlg gates playback: start and restert leave the player silent while muted,
 * and setMute pauses or resumes the existing player when the flag changes.
 */
package jp.sellevik.android.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * BGMを流すためのクラス
 */
public class AudioController
{
	private Context mContext = null;
	private MediaPlayer mMediaPlayer = null;
	private boolean mMuteFlg;

	/**
	 * <p>
	 * コンストラクタ
	 * </p>
	 */
	public AudioController(Context context) {
		this.mContext = context;
	}

	/**
	 * <p>
	 * 音楽再生
	 * </p>
	 */
	public void start(int resid, boolean looping) {
		// 音楽が流れていたら止める
		if (this.mMediaPlayer != null) {
			this.stop();
		}
		// 音楽再生
		this.mMediaPlayer = MediaPlayer.create(this.mContext, resid);
		this.mMediaPlayer.setLooping(looping);
		this.mMediaPlayer.setVolume(1.0f, 1.0f);
		// While muted, the new player is created and configured but not started; a later
		// setMute(false) or restert starts it.
		if (!this.mMuteFlg) {
			this.mMediaPlayer.start();
		}
	}

	/**
	 * <p>
	 * 音楽再生
	 * </p>
	 */
	public void start(int resid, boolean looping, float volume) {
		// 音楽が流れていたら止める
		if (this.mMediaPlayer != null) {
			this.stop();
		}
		// 音楽再生
		this.mMediaPlayer = MediaPlayer.create(this.mContext, resid);
		this.mMediaPlayer.setLooping(looping);
		this.mMediaPlayer.setVolume(volume, volume);
		if (!this.mMuteFlg) {
			this.mMediaPlayer.start();
		}
	}

	/**
	 * <p>
	 * 再開
	 * </p>
	 */
	public void restert() {
		if (this.mMediaPlayer == null) {
			// リソースを開放してる時は再開しない
		} else if (this.mMediaPlayer.isPlaying()) {
			// 既に再開している時は再開しない
		} else if (!this.mMuteFlg) {
			this.mMediaPlayer.start();
		}
	}

	/**
	 * <p>
	 * 一時停止
	 * </p>
	 */
	public void pause() {
		if (this.mMediaPlayer != null) {
			if (this.mMediaPlayer.isPlaying()) {
				this.mMediaPlayer.pause();
			}
		}
	}

	/**
	 * <p>
	 * 停止
	 * </p>
	 */
	public void stop() {
		if (this.mMediaPlayer != null) {
			this.mMediaPlayer.stop();
			this.mMediaPlayer.reset();
			this.mMediaPlayer.release();
			// A released player can't be reused, so the field is cleared and the next start
			// creates a new one.
			this.mMediaPlayer = null;
		}
	}

	/**
	 * <p>
	 * 音楽再生中状態の取得
	 * </p>
	 */
	public boolean isStarting() {
		// True whenever a player exists, even when it is paused or held silent by mute.
		boolean bRtn = false;

		if (mMediaPlayer != null) {
			bRtn = true;
		}

		return bRtn;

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
		this.mMuteFlg = muteFlg;
		if (this.mMuteFlg) {
			// ミュートの場合、再生中の場合は一時停止
			if (this.mMediaPlayer != null) {
				if (this.mMediaPlayer.isPlaying()) {
					this.mMediaPlayer.pause();
				}
			}
		} else {
			// ミュートでない場合で、再生中でない場合は再生
			if (this.mMediaPlayer != null) {
				// Unmuting starts any existing player that is not playing, including one paused by
				// pause().
				if (!this.mMediaPlayer.isPlaying()) {
					this.mMediaPlayer.start();
				}
			}
		}
	}
}
