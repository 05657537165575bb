/*
 * Function1 lambda that fills in a DialogBuilder for the folder-created explanation: it sets the
 * message, attaches a shortcut preview bound to the folder, and configures the confirm button,
 * then returns Unit.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

public final class FolderCreatedAction extends Lambda implements Function1 {
    public final LocationSource folder;

    public FolderCreatedAction(LocationSource folder) {
        super(1);
        this.folder = folder;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder showExplanationDialog = (DialogBuilder) obj;
        showExplanationDialog.setContentRes(R.string.pop_up_folder_created);
        // The preview layout gets a ShortcutPreviewBinder holding this lambda's folder, so the
        // dialog shows that specific folder.
        showExplanationDialog.addButtonRes(R.layout.dialog_content_shortcut_preview, new ShortcutPreviewBinder(folder));
        DialogBuilder.ExplanationDialogHelper.setImageRes(showExplanationDialog, R.string.button_great, false, false, false, null, 62);
        return UnitValue.INSTANCE;
    }
}
