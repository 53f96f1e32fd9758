// Stand-in for the text auto-sizer lib.text.autosize (no jar on Maven Central): enable(view) shrinks a TextView's text size, from the size it had, until the text fits the view's width.
package lib.text.autosize;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * In this stub, the text shrinks one pixel at a time from the view's starting size, down to no
 * less than 8 px, until one line fits inside the padding. It is refitted after each text or width
 * change and never goes above the starting size.
 */
public final class TextAutoSizer {

    private static final float MIN_TEXT_SIZE_PX = 8f;

    private TextAutoSizer() {
    }

    public static void enable(final TextView view) {
        final float maxTextSize = view.getTextSize();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fit(view, maxTextSize);
            }
        });
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft) {
                    fit(view, maxTextSize);
                }
            }
        });
        fit(view, maxTextSize);
    }

    private static void fit(TextView view, float maxTextSize) {
        int available = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
        if (available <= 0) {
            return;
        }
        String text = view.getText().toString();
        TextPaint paint = new TextPaint(view.getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > MIN_TEXT_SIZE_PX && paint.measureText(text) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        if (size != view.getTextSize()) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
