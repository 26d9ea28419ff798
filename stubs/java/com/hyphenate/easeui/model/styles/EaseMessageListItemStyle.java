/*
 * Stand-in for the app's customised EaseUI kit: how the message list shows its rows (the app
 * sets nothing on it).
 */
package com.hyphenate.easeui.model.styles;

public class EaseMessageListItemStyle {
}
