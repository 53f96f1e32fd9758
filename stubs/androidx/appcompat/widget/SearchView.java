// Stand-in for AndroidX AppCompat's SearchView (no jar on Maven Central): the framework SearchView, with the query listener the code implements and its text field under the app's id search_src_text.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SearchView extends android.widget.SearchView {

    /** Hears the query: onQueryTextChange on every change, onQueryTextSubmit on submit; true when handled. */
    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);

        boolean onQueryTextSubmit(String query);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The code finds the text field by the app's id, as with the library's own layout.
        int frameworkId = getResources().getIdentifier("search_src_text", "id", "android");
        int appId = context.getResources().getIdentifier("search_src_text", "id", context.getPackageName());
        View textField = frameworkId != 0 ? findViewById(frameworkId) : null;
        if (textField != null && appId != 0) {
            textField.setId(appId);
        }
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }
}
