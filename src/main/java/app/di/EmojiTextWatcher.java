/*
 * Processes emoji in an EditText as the user types. onTextChanged handles each insertion: when the
 * load state is 1 it runs EmojiCompat's WBPr5rbSIsxUwazOOq on just the inserted range, and for
 * states 0 and 3 it registers one lazily created EditTextRefreshCallback. When EmojiCompat
 * finishes initializing, that callback calls reprocessEditText, which runs the same method over
 * the whole text and then restores the selection. The callback reaches the EditText only through a
 * weak reference.
 */
package app.di;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Runs emoji processing on text typed into an EditText. While emoji support is still
 * loading, a callback is registered that reprocesses the whole text once it is ready.
 */
public final class EmojiTextWatcher implements TextWatcher {

    /**
     * Created on first use; reprocesses the text once emoji support has loaded.
     */
    public EditTextRefreshCallback refreshCallback;

    public final EditText editText;

    public boolean enabled;

    /**
     * Final and set to false by the only constructor, so the null EmojiCompat instance check in
     * onTextChanged always applies.
     */
    public final boolean suppressed;

    /**
     * Creates an EmojiTextWatcher for the given EditText.
     *
     * @param editText The EditText field
     */
    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.suppressed = false;
        this.enabled = true;
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        final EditText editText = this.editText;

        // Skip while disabled, or while emoji support is not configured and this is not suppressed
        if (editText.isInEditMode()
                || !this.enabled || (!this.suppressed && EmojiCompat.sInstance == null) || before > count
                || !(charSequence instanceof Spannable)) {
            // Edits where before exceeds count also end here, because they shrink the text; for
            // example, deleting two characters gives before 2 and count 0, so nothing is
            // processed.
            return;
        }

        final int cursorLoadState = EmojiCompat.get().getLoadState();
        switch (cursorLoadState) {
            case 1:
                // Loaded: process only the inserted text
                final Spannable spannable = (Spannable) charSequence;
                // The range runs from start to start + count, so typing three characters at offset
                // 10 processes only offsets 10 to 13.
                EmojiCompat.get().WBPr5rbSIsxUwazOOq(start, start + count,
                        spannable);
                break;
            case 0:
            case 3:
                // Not loaded yet: reprocess the text once initialization finishes
                final EmojiCompat emojiCompat = EmojiCompat.get();
                // One callback is reused per watcher, so repeated edits during loading register
                // the same object rather than a new one each time.
                if (this.refreshCallback == null) {
                    this.refreshCallback = new EditTextRefreshCallback(editText);
                }
                emojiCompat.registerInitCallback(this.refreshCallback);
                break;
        }
    }


    public static void reprocessEditText(final EditText editText,
                                         final int cursorLoadState) {
        // Returns early when the EditText has been collected, is detached from the window, or the
        // state is anything other than 1.
        if (cursorLoadState != 1 || editText == null
                || !editText.isAttachedToWindow()) {
            return;
        }

        final Editable editableText = editText.getEditableText();
        final int selectionStart = Selection.getSelectionStart(editableText);
        final int selectionEnd = Selection.getSelectionEnd(editableText);
        final EmojiCompat emojiCompat = EmojiCompat.get();
        emojiCompat.WBPr5rbSIsxUwazOOq(0, editableText == null ? 0 : editableText.length(), editableText);

        // A negative offset means that end has no selection. With both ends valid the range is
        // restored; otherwise whichever end exists becomes a collapsed cursor.
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editableText, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionEnd);
        }
    }


    public static final class EditTextRefreshCallback
            extends EmojiCompat.InitCallback {
        /**
         * The weak reference keeps the callback from holding the EditText alive; once the EditText
         * is collected, get() yields null and reprocessEditText does nothing.
         */
        public final WeakReference textRef;

        public EditTextRefreshCallback(final EditText editText) {
            this.textRef = new WeakReference<>(editText);
        }

        @Override
        public final void onInitialized() {
            reprocessEditText((EditText) textRef.get(),
                    1);
        }
    }
}
