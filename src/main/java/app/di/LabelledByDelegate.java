/*
 * Accessibility delegate that, after the default node setup, marks the node as labelled by the
 * EditText inside the host's inputLayout; when that layout has no EditText the node keeps its
 * default info.
 */
package app.di;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabelledByDelegate extends View.AccessibilityDelegate {
    public final FieldHost host;

    public LabelledByDelegate(FieldHost fieldHost) {
        this.host = fieldHost;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);

        EditText editText = host.inputLayout.getEditText();
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}
