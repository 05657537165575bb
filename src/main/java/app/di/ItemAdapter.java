/*
 * Sheet dialog entry whose list is a FontRadioTileAdapter built from the config's items. The
 * adapter gets an action that dismisses this dialog and an ItemAdapterCallback that records
 * selections on the sheet, and it is installed on the inherited recycler view.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.ImagePickerItem;
import dralalio.launcher.dialog.SheetAdapter;
import dralalio.launcher.dialog.SurveyDialogs;

import java.util.List;

public final class ItemAdapter extends ImagePickerItem<BaseMarker> {
    public final SurveyDialogs.BuilderResult<BaseMarker> source;
    public final FontRadioTileAdapter adapter2;

    public ItemAdapter(DialogHostContext context, SurveyDialogs<BaseMarker> sheet, BaseDialog.DialogPayload payload, SurveyDialogs.BuilderResult<BaseMarker> config) {
        super(context, sheet, payload, config);
        this.source = config;
        List<SheetAdapter.SheetItem> baseItems = config.items;
        ItemAdapterCallback stickyHeaderSettings2 = new ItemAdapterCallback(sheet, this);
        // Wraps dismiss as a no-argument Kotlin function returning Unit, so the tile adapter can
        // close this dialog without a typed reference to it.
        final class DismissAction extends Lambda implements Function0 {
            public DismissAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ItemAdapter.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        DismissAction dismissAction = new DismissAction();
        // Reads workScope and recyclerView from the superclass, so it must run after the super
        // call.
        FontRadioTileAdapter font = new FontRadioTileAdapter(this, baseItems, dismissAction, stickyHeaderSettings2, this.workScope);
        this.adapter2 = font;
        this.recyclerView.setAdapter(font);
    }

    @Override
    public final SheetAdapter<BaseMarker> getAdapter() {
        return this.adapter2;
    }
}
