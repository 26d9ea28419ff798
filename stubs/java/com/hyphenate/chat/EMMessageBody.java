/*
 * Stand-in for EaseMob's IM SDK: a message's content.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
