/*
 * Reacts to a choice made in a SelectionSheet by launching at most one icon task on the resolver's
 * scope. Only a ResultWrapper action leads anywhere, and its source decides the task. With no
 * source, a text result is posted. A "~dots~" source on a non-legacy device gets the dots task,
 * and a known pack gets the pack task. The item's own key on an app shortcut reloads its icon, and
 * any other package becomes an icon request.
 */
package app.di;

import dralalio.launcher.dialog.SelectionSheet;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.DataRepository;

public final class ResolveActionSuspendLambda extends LambdaBase implements Function2 {
    public final LauncherItem originalItem;
    public final String originalKey;
    public final DataRepository resolver;
    public final ItemListModel viewModel;

    public ResolveActionSuspendLambda(LauncherItem launcherItem, DataRepository dataRepository,
                               String str, ItemListModel itemListModel) {
        super(2);
        this.originalItem = launcherItem;
        this.resolver = dataRepository;
        this.originalKey = str;
        this.viewModel = itemListModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SelectionSheet selectionSheet = (SelectionSheet) o;
        DataRepository.DialogAction cmd = (DataRepository.DialogAction) o1;
        // Cleared before the action is examined, so the pending selection is dropped even for
        // actions that are not a ResultWrapper.
        selectionSheet.pendingSelection = null;
        if (cmd instanceof DataRepository.DialogAction.ResultWrapper) {
            ItemSource2 source = ((DataRepository.DialogAction.ResultWrapper) cmd).source;
            if (source == null) {
                // Only app shortcuts supply a class name; other item types pass null.
                String className = this.originalItem instanceof AppShortcutItem ? ((AppShortcutItem) this.originalItem).componentInfo.getClassName() : null;
                ResultText resultText = new ResultText(this.originalItem.itemType.title, className);
                BuildersKt.launch(this.resolver.scope, null, new ResultTextLambda(this.resolver, this.originalItem, resultText, null), 3);
            } else {
                String oldPkg = source.packageName;
                // On a legacy device, "~dots~" falls through to the pack lookup and the later
                // checks.
                if (StringUtils2.isEqual(oldPkg, "~dots~") && !this.resolver.platformInfo.isLegacyDevice()) {
                    BuildersKt.launch(this.resolver.scope, null, new DotsIconLambda(this.resolver, null), 3);
                } else {
                    PackInfo groupMeta = this.resolver.settings.findPack(oldPkg);
                    if (groupMeta != null) {
                        BuildersKt.launch(this.resolver.scope, null, new PackIconLambda(this.resolver, this.viewModel, this.originalItem, this.originalKey, groupMeta, selectionSheet, null), 3);
                    } else if (StringUtils2.isEqual(oldPkg, this.originalKey) && (this.originalItem instanceof AppShortcutItem)) {
                        // Nothing is launched when the shortcut has no icon version.
                        if (this.originalItem.hasIconVersion()) {
                            BuildersKt.launch(this.resolver.scope, null, new KeyedActionTask(this.resolver, this.originalItem, null), 3);
                        }
                    } else {
                        String className = this.originalItem instanceof AppShortcutItem ? ((AppShortcutItem) this.originalItem).componentInfo.getClassName() : null;
                        String title = this.originalItem.itemType.title;
                        DotsIconRequest iconRequest = new DotsIconRequest(title, oldPkg, className);
                        BuildersKt.launch(this.resolver.scope, null, new IconRequestLambda(this.resolver, this.originalItem, iconRequest, null), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
