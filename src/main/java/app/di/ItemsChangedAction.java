/*
 * Coroutine body that writes a list of feed items to the feed manager's database as a change for
 * one feed's kind and variant. create builds a fresh instance bound to a new continuation, copying
 * the captured list, manager and feed. invoke runs that copy's invokeSuspend with Unit.
 * invokeSuspend rethrows any failure result passed in, then rejects lists that contain duplicates
 * before writing.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.database.SQLException;

import java.util.List;

public final class ItemsChangedAction extends SuspendLambda implements Function2 {
    public final FeedManager $db;
    public final List<FeedItem> $entries;
    public final Feed $params;

    public ItemsChangedAction(List<? extends FeedItem> list, FeedManager feedManager, Feed feed, ResultCallback4<? super ItemsChangedAction> resultCallback4) {
        super(2, (ResultCallback4) resultCallback4);
        this.$entries = (List<FeedItem>) list;
        this.$db = feedManager;
        this.$params = feed;
    }

    @Override
    public final ResultCallback4<Unit> create(Object obj, ResultCallback4<?> resultCallback4) {
        FeedManager feedManager = this.$db;
        Feed feed = this.$params;
        return (ResultCallback4<Unit>) (ResultCallback4) new ItemsChangedAction(this.$entries, feedManager, feed, (ResultCallback4) resultCallback4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsChangedAction) (Object) create((CoroutineScope) obj, (ResultCallback4) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DatabaseLog databaseLog = DatabaseLog.INSTANCE;
        List<FeedItem> list = this.$entries;
        FeedManager feedManager = this.$db;
        Feed feed = this.$params;
        try {
            boolean z = true;
            // Duplicates are found by comparing set size with list size, using the items' equals
            // and hashCode: three items with two equal give a set of 2, so the check fails, while
            // an empty list passes.
            if (CollectionsKt.toSet(CollectionsKt.toList((Iterable) list)).size() != list.size()) {
                z = false;
            }
            if (!z) {
                // This IllegalArgumentException is not caught by the SQLException handler below,
                // so it escapes the coroutine.
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            feedManager.database.onFeedChanged(feed.kind, feed.variant, list);
        } catch (SQLException e) {
            DatabaseLog.logError(e);
        }
        return Unit.INSTANCE;
    }
}
