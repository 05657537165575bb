/*
 * Reacts to focus changes on a SearchBarController's search field by clearing its focusToken and,
 * in some cases, asking the activity to refresh the search.
 */
package app.di;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final SearchBarController owner;

    public FocusChangeHandler(SearchBarController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchBarController owner = this.owner;
        boolean appItem = owner.dialogs.isAppItem();
        CharSequence text;

        // Gaining focus on an app item refreshes only over a SuggestionItem; on any other item
        // focusToken is left unchanged.
        if (hasFocus && appItem) {
            if (!(owner.navigator.getCurrentItem() instanceof SuggestionItem)) {
                return;
            }
            owner.activity.refreshSearch();
            owner.focusToken = 0;
        } else if (!hasFocus && appItem) {
            owner.focusToken = 0;
        } else if (hasFocus) {
            owner.focusToken = 0;
        } else {
            // Losing focus outside an app item: typed text only clears the token, while a null or
            // empty field refreshes only over a SuggestionItem.
            text = owner.searchInput.getText();
            if (text != null && text.length() != 0) {
                owner.focusToken = 0;
                return;
            }
            if (!(owner.navigator.getCurrentItem() instanceof SuggestionItem)) {
                return;
            }
            owner.activity.refreshSearch();
            owner.focusToken = 0;
        }
    }
}
