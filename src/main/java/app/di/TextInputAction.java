/*
 * Handles the confirm action of a rename sheet by reading the typed text and starting a background
 * job with it.
 */
package app.di;

import kotlin.jvm.functions.Function3;
import shared.LambdaBase;

import android.widget.EditText;

import dralalio.launcher.dialog.SimpleSheetDialog;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAction extends LambdaBase implements Function3 {
    public final ItemRenamer owner;
    public final String name;

    public TextInputAction(ItemRenamer itemRenamer, String name) {
        super(3);
        this.owner = itemRenamer;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) obj;
        TextInputLayout textInputLayout = (TextInputLayout) obj2;
        String text = ActivityScopes.textOf((EditText) obj3);
        ItemRenamer itemRenamer = this.owner;
        // The job runs in the renamer's scope and gets the new text, the stored name and the
        // dialog.
        CoroutineLauncher.launch(itemRenamer.scope, null, new ShowDialogJob(itemRenamer, text, this.name, dialog,  null), 3);
        // Always returns false.
        return Boolean.FALSE;
    }
}
