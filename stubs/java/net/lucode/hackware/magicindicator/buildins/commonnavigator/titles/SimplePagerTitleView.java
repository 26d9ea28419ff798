// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator, not
// served): only the members this app calls or overrides.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title of one tab: a centred single-line text that is told when its tab is chosen or left.
 */
public class SimplePagerTitleView extends AppCompatTextView {

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    /** The tab at {@code index} of {@code totalCount} is chosen. */
    public void onSelected(int index, int totalCount) {
        // The library switches to its selected text colour here; this only sets the selected
        // state.
        setSelected(true);
    }

    /** The tab at {@code index} of {@code totalCount} is no longer chosen. */
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }
}
