/*
 * A ClickableSpan that forwards each click to a stored Function1, passing the clicked View.
 */
package app.di;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaClickableSpan extends ClickableSpan {
    public final Function1<View, Unit> clickAction;

    public LambdaClickableSpan(Function1<? super View, Unit> clickAction) {
        // The cast narrows the parameter type to View; it is safe here because onClick only ever
        // passes a View.
        this.clickAction = (Function1<View, Unit>) clickAction;
    }

    @Override
    public final void onClick(View view) {
        clickAction.invoke(view);
    }
}
