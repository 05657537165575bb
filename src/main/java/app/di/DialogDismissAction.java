/*
 * Two-argument callback for a SelectionSheet and an integer choice that, whatever the choice,
 * clears the owner of the configuration held by the menu builder's collector and returns Unit.
 */
package app.di;

import dralalio.launcher.dialog.SelectionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogDismissAction extends FunctionReferenceImpl implements Function2 {
    public final CategoryMenuBuilder menuBuilder;

    public DialogDismissAction(CategoryMenuBuilder menuBuilder) {
        super(2);
        this.menuBuilder = menuBuilder;
    }

    @Override
    public final Object invoke(Object sheetObject, Object which) {
        SelectionSheet sheet = (SelectionSheet) sheetObject;
        ((Number) which).intValue();
        LinkerConfig linkerConfig = menuBuilder.collector.getConfig();
        // When the collector has no configuration there is nothing to clear.
        if (linkerConfig != null) {
            linkerConfig.owner = null;
        }
        return Unit.INSTANCE;
    }
}
