/*
 * Hosts an app-widget view inside a FrameLayout item view and replaces it whenever an item is
 * bound. The constructor resolves DialogOptions from the dependency scope, and bindItem uses it to
 * create the child view for each item. The attached flag decides whether bindItem asks the item to
 * resize the widget and whether onDismiss rebinds it.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class RecyclerItemHolder extends RecyclerView.ViewHolder implements WidgetContainer, KoinComponent {
    public final FrameLayout container;
    public final DialogOptions resolver;
    public LauncherWidgetView item;
    public AdvanceableAppWidgetView currentView;
    public boolean attached;

    public RecyclerItemHolder(View view) {
        super(view);
        // Resolve from this component's own scope if it has one, else from the root scope
        this.resolver = (DialogOptions) ((Object) this instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : KoinComponent.DefaultImpls.getKoin(this).getScopeRegistry().getRootScope())
                .get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null);
        view.getContext();
        // The item view must be a FrameLayout, or this cast throws ClassCastException.
        this.container = (FrameLayout) view;
        // Posting the runnable defers it to the view's message queue, so it runs after
        // construction has finished.
        view.post(new AttachRunnable(this));
        view.setOnLongClickListener(new LongClickListener(this));
    }

    @Override
    public final boolean consumeLongClick() {
        // This needs a parent and a grandparent; the grandparent must be a FrameLayout, and the
        // result is whether its long-click handling consumed the event.
        return ((FrameLayout) this.itemView.getParent().getParent()).performLongClick();
    }

    @Override
    public final boolean handleEvent(Runnable runnable) {
        // Returns false if the runnable could not be queued.
        return this.itemView.post(runnable);
    }

    public final void bindItem(LauncherWidgetView newItem) {
        ViewGroup previousParent;
        AdvanceableAppWidgetView advanceableAppWidgetView = this.currentView;
        FrameLayout host = this.container;
        if (advanceableAppWidgetView != null) {
            // The old child is removed first, so the host never holds two widget views from this
            // holder.
            host.removeView(advanceableAppWidgetView);
        }
        // createView may return null, in which case the host is left empty and currentView becomes
        // null.
        AdvanceableAppWidgetView createView = this.resolver.getOrCreateWidgetView(newItem, this);
        if (createView != null) {
            if (this.attached) {
                newItem.updateWidgetSize(host, createView, true);
            }
            ViewParent parent = createView.getParent();
            if (parent instanceof ViewGroup) {
                previousParent = (ViewGroup) parent;
            } else {
                previousParent = null;
            }
            // A view that already has a parent makes addView throw IllegalStateException, so it is
            // detached from its old parent first.
            if (previousParent != null) {
                previousParent.removeView(createView);
            }
            host.addView(createView);
        }
        this.currentView = createView;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Wvh(i=");
        sb.append(this.item);
        sb.append(")");
        return sb.toString();
    }
    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
    @Override
    public final void onDismiss() {
        // The view is rebuilt for the current item only when the holder is attached and an item is
        // set.
        if (!this.attached) {
            return;
        }
        LauncherWidgetView item = this.item;
        if (item != null) {
            bindItem(item);
        }
    }
}
