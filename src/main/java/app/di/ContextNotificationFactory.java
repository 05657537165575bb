/*
 * Supplies a NotificationPresenter to the Koin container: invoke takes the resolving Scope and the
 * call parameters, and builds the presenter from the Context and NotificationController that the
 * same scope already holds.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.notification.NotificationController;

public final class ContextNotificationFactory extends Lambda implements Function2 {
    public static final ContextNotificationFactory INSTANCE = new ContextNotificationFactory();

    public ContextNotificationFactory() {
        // Arity 2 tells the Kotlin Lambda base that invoke takes two arguments, a scope and a
        // parameter holder.
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new NotificationPresenter((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null));
    }
}
