/*
 * Callback that takes a view and its insets and returns an InsetsCompat.
 */
package app.di;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat);
}
