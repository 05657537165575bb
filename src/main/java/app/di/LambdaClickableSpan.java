/*
 * A ClickableSpan that forwards each click to a stored Action1, passing the clicked View.
 */
package app.di;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LambdaClickableSpan extends ClickableSpan {
    public final Action1<View, VoidResult> clickAction;

    public LambdaClickableSpan(Action1<? super View, VoidResult> clickAction) {
        // The cast narrows the parameter type to View; it is safe here because onClick only ever
        // passes a View.
        this.clickAction = (Action1<View, VoidResult>) clickAction;
    }

    @Override
    public final void onClick(View view) {
        clickAction.invoke(view);
    }
}
