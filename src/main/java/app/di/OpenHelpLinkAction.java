/*
 * Function1 callback that ignores its argument and opens a fixed help article through Opener,
 * using the context of the SelectionSheet builder it was created with.
 */
package app.di;

import dralalio.launcher.dialog.SelectionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the help article on severe issues.
 */
public final class OpenHelpLinkAction extends Lambda implements Function1 {

    public final SelectionSheet<Integer>.Builder dialogRef;

    public OpenHelpLinkAction(SelectionSheet<Integer>.Builder dialogRef) {
        super(1);
        this.dialogRef = dialogRef;
    }

    @Override
    public Object invoke(Object view) {
        Opener.open(
                dialogRef.context,
                "https://help.app.example/article/136-severe-issues"
        );
        return Unit.INSTANCE;
    }
}
