package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MostUsedAppsTask's write-back of an app's usage bucket: when the bucket an app's launches give
 * (AppEntry.updateBucket) differs from the one its App row holds (the row's usage, the item's
 * screenId), the row is stored again with the new bucket in the task's transaction.
 */
public final class EntryBucketFunction implements Function1<AppShortcutItem, Unit> {
    public final MostUsedAppsTask.AppEntry<AppShortcutItem> entry;
    public final ModelApi.Editor editor;

    public EntryBucketFunction(MostUsedAppsTask.AppEntry<AppShortcutItem> entry, ModelApi.Editor editor) {
        this.entry = entry;
        this.editor = editor;
    }

    @Override
    public Unit invoke(AppShortcutItem app) {
        AppListItem row = app.createSnapshot();
        row.usage = entry.bucket;
        editor.addItem(row);
        return Unit.INSTANCE;
    }
}
