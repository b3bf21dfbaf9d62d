package com.braneto.movie;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Title view of the list rows: a single line that scrolls a title too long for its row.
 */
public class ScrollTextView extends TextView {

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A marquee needs a single line, and a limit of -1 repeats it without end.
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
		// The marquee runs only on a selected view.
		setSelected(true);
	}
}
