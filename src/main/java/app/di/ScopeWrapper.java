package app.di;

import android.content.Context;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * The initializer of the Lazy that LazyWrapperFactory binds, which the at-a-glance header reads as its
 * lazy binder (ContextServices, ClockHeaderItem): made from the definition's scope when first read, it
 * fades the header's content line in each time the glance info changes it.
 */
public final class ScopeWrapper extends Lambda implements Function0 {
    public final Scope scope;

    public ScopeWrapper(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Context context = (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        long duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        return (BinderItem) contentView -> {
            contentView.setAlpha(0f);
            contentView.animate().alpha(1f).setDuration(duration);
        };
    }
}
