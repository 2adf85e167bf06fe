/*
 * Holds the settings a game starts with: for each of two players, Fst and Snd, a type, a CPU level
 * and a CPU Dept value, all stored as plain ints with no range check. PlayingPresenter reads the
 * Fst values for player index 0 and the Snd values for index 1.
 */
package jp.sellevik.rokumoku.presenter;

import jp.sellevik.android.presenter.Parameter;

public class GameStartParameter extends Parameter {

    /**
     * PlayingPresenter builds a Routine only for VALUE_TYPE_CPU, so any other int is played as a
     * human.
     */
    public static final int VALUE_TYPE_PLAYER = 0;
    public static final int VALUE_TYPE_CPU = 1;

    /**
     * PlayingPresenter tests only for EASY, so NORMAL and HARD both pick GameFactory's normal
     * line-count pattern.
     */
    public static final int VALUE_CPU_LEVEL_EASY = 0;
    public static final int VALUE_CPU_LEVEL_NORMAL = 1;
    public static final int VALUE_CPU_LEVEL_HARD = 2;

    /**
     * These are the only keys of PlayingPresenter's ROUTINE_LEVEL_DEPTH, giving Routine depths 1
     * and 2.
     */
    public static final int VALUE_CPU_DEPT_1 = 0;
    public static final int VALUE_CPU_DEPT_2 = 1;

    private int mFstPlayerType;
    private int mSndPlayerType;
    private int mFstCpuLevel;
    private int mSndCpuLevel;
    private int mFstCpuDept;
    private int mSndCpuDept;


    public int getFstPlayerType() {
        return mFstPlayerType;
    }

    public void setFstPlayerType(int fstPlayerType) {
        mFstPlayerType = fstPlayerType;
    }

    public int getFstCpuLevel() {
        return mFstCpuLevel;
    }

    public void setFstCpuLevel(int fstCpuLevel) {
        mFstCpuLevel = fstCpuLevel;
    }

    public int getFstCpuDept() {
        return mFstCpuDept;
    }

    public void setFstCpuDept(int fstCpuDept) {
        mFstCpuDept = fstCpuDept;
    }

    public int getSndPlayerType() {
        return mSndPlayerType;
    }

    public void setSndPlayerType(int sndPlayerType) {
        mSndPlayerType = sndPlayerType;
    }

    public int getSndCpuLevel() {
        return mSndCpuLevel;
    }

    public void setSndCpuLevel(int sndCpuLevel) {
        mSndCpuLevel = sndCpuLevel;
    }

    public int getSndCpuDept() {
        return mSndCpuDept;
    }

    public void setSndCpuDept(int sndCpuDept) {
        mSndCpuDept = sndCpuDept;
    }
}
