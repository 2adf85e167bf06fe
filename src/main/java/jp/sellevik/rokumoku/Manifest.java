/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package jp.sellevik.rokumoku;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "jp.sellevik.rokumoku.permission.C2D_MESSAGE";
	}
}
