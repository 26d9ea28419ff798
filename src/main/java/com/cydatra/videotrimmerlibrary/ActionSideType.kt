/*
 * Holds the string tags naming the left and right side of an action.
 */
package com.cydatra.videotrimmerlibrary

internal class ActionSideType {
    companion object {
        const val LEFT = "LEFT"
        const val RIGHT = "RIGHT"
    }
}
