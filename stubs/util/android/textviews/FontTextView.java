/*
 * Stand-in for the FontTextView library, which no registry serves: a TextView usable from
 * layouts. No font is named anywhere, so it keeps the default font.
 */
package util.android.textviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
