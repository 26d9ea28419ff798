/*
 * Stand-in for the app's customised EaseUI kit: only the message list's tap listener, which the
 * chat rows take (the app's chat screen keeps its own list).
 */
package com.hyphenate.easeui.widget;

import com.hyphenate.chat.EMMessage;

public class EaseChatMessageList {
    public interface MessageListItemClickListener {
        /** A tap on a message's bubble; true when it was handled. */
        boolean onBubbleClick(EMMessage message);
    }
}
