/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player; not served, native code): a subtitle line.
 */
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
