/*
 * Reports a CheckableImageButton's state to accessibility services. Events carry the button's
 * current checked flag. Node info is filled by the platform delegate first and then overwritten
 * with the button's checkable and checked values.
 */
package app.di;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    public final CheckableImageButton checkableButton;

    public CheckableButtonAccessibilityDelegate(CheckableImageButton button) {
        super();
        this.checkableButton = button;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // The state is read when each event is built, so it matches the button at that moment.
        event.setChecked(this.checkableButton.isChecked());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // The platform defaults are filled in first, so the two setters below take precedence over
        // them.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.nodeInfo.setCheckable(this.checkableButton.checkable);
        info.nodeInfo.setChecked(this.checkableButton.isChecked());
    }
}
