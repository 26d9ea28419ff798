/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): which player view plays now.
 */
package cn.jzvd;

public class JzvdMgr {
    private static Jzvd sFirstFloor;
    /** The full-screen copy, while it shows. */
    private static Jzvd sSecondFloor;

    public static Jzvd getCurrentJzvd() {
        return sSecondFloor != null ? sSecondFloor : sFirstFloor;
    }

    public static Jzvd getSecondFloor() {
        return sSecondFloor;
    }

    public static void setSecondFloor(Jzvd jzvd) {
        sSecondFloor = jzvd;
    }

    public static Jzvd getFirstFloor() {
        return sFirstFloor;
    }

    public static void setFirstFloor(Jzvd jzvd) {
        sFirstFloor = jzvd;
    }

    /** Stops what plays: the view goes back to its start state. */
    public static void completeAll() {
        if (sSecondFloor != null) {
            sSecondFloor.onCompletion();
            sSecondFloor = null;
        }
        if (sFirstFloor != null) {
            sFirstFloor.onCompletion();
            sFirstFloor = null;
        }
    }
}
