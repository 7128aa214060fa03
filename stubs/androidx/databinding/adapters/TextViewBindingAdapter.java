/*
 * Stand-in for the androidx.databinding adapters, which no registry here serves: a small working
 * replacement holding only the members this app calls.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        // Setting equal text again would move the cursor and restart watchers.
        if (!android.text.TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
