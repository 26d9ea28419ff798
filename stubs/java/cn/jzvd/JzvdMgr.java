/*
 * Stand-in for the JZ video player (cn.jzvd, built on the old support library, which doesn't run
 * here): which player view plays now.
 */
package cn.jzvd;

public class JzvdMgr {
    private static Jzvd sFirstFloor;

    public static Jzvd getCurrentJzvd() {
        return sFirstFloor;
    }

    public static Jzvd getFirstFloor() {
        return sFirstFloor;
    }

    public static void setFirstFloor(Jzvd jzvd) {
        sFirstFloor = jzvd;
    }

    /** Stops what plays: the view goes back to its start state. */
    public static void completeAll() {
        if (sFirstFloor != null) {
            sFirstFloor.onCompletion();
            sFirstFloor = null;
        }
    }
}
