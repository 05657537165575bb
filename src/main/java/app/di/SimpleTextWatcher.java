/*
 * TextWatcher base whose before and after callbacks are final no-ops, so subclasses implement only
 * onTextChanged.
 */
package app.di;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {}
}
