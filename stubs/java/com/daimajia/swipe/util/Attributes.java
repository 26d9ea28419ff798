// Stand-in for Attributes of com.daimajia.swipelayout (not usable here, see SwipeLayout).
package com.daimajia.swipe.util;

public class Attributes {
    /** Single: one row open at a time; Multiple: any number. */
    public enum Mode { Single, Multiple }
}
