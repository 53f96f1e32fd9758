package app.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose long-click listener is kept aside (longClickListener) and attached to the
 * view only while LongClickHandler performs the long click.
 */
public class TouchImageView extends ImageView {

    public OnLongClickListener longClickListener;
    public int longClickState;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void attachLongClickListener(TouchImageView view, OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }

    public static void detachLongClickListener(TouchImageView view, OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }
}
