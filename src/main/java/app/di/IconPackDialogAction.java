/*
 * Builds the icon pack dialog through a DialogBuilder as a one-argument Kotlin function. invoke
 * sets the title, records the collector on the shown dialog, sets the content text and drawable
 * loader, and adds a shortcut preview. It then wires a positive button that applies the icon and a
 * negative button that runs the cancel action.
 */
package app.di;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.DataRepository;
import app.HomePresenter;
import app.ItemInfo;

public final class IconPackDialogAction extends Lambda<Unit> implements Function1<DialogBuilder, Unit> {
    public final AbstractCollector context;
    public final DataRepository iconPack;
    public final IconPackDescriptor shortcut;
    public final ItemInfo preview;
    public final Drawable icon;
    public final ActivityIconRequest settings;
    public final HomePresenter cancelAction;

    public IconPackDialogAction(AbstractCollector context, DataRepository iconPack, IconPackDescriptor sh, ItemInfo pv, Drawable ic, ActivityIconRequest iconRequest, HomePresenter co) {
        // The arity passed to Lambda is 1, matching the single DialogBuilder parameter of
        // Function1.
        super(1);
        this.context = context;
        this.iconPack = iconPack;
        this.shortcut = sh;
        this.preview = pv;
        this.icon = ic;
        this.settings = iconRequest;
        this.cancelAction = co;
    }

    @Override
    public final Unit invoke(DialogBuilder builder) {
        builder.setTitle("ICON_PACK");
        // The collector is stored on the object returned by show(), not on the builder.
        builder.show().lastModel = context;
        builder.setContentRes(R.string.icon_pack_dialog_default_icon_title);
        // The drawable loader receives the icon pack and the shortcut descriptor.
        builder.setDrawableProvider(true, true, new ContextResourceLoader(iconPack, shortcut, null));
        builder.addButtonRes(R.layout.dialog_content_shortcut_preview, new ShortcutPreviewRenderer(preview, icon));
        // The positive button applies the icon, using the repository, the preview item and the
        // icon request.
        DialogBuilder.ExplanationDialogHelper.setImageRes(builder, R.string.icon_pack_dialog_default_icon_button_positive, false, true, false, new ApplyIconAction(iconPack, preview, settings, null), 22);
        // The negative button starts a DialogActionCoroutine with the presenter, the preview item
        // and the shortcut descriptor.
        DialogBuilder.ExplanationDialogHelper.setCustomViewRes(builder, R.string.icon_pack_dialog_default_icon_button_negative, new DialogActionCoroutine(cancelAction, preview, shortcut, null), 2);
        return Unit.INSTANCE;
    }
}
