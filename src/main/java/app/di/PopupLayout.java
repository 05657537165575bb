package app.di;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a Popup shows: the frame that holds the pop-up's content (an app's widget,
 * notifications and shortcuts).
 */
public class PopupLayout extends FrameLayout {
    public PopupLayout(Context context) {
        super(context);
    }
}
