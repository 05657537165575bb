/*
 * Classifies product identifiers shaped as prefix.kind.pro.period and supplies small callbacks for
 * tasks, component registration and billing readiness. parsePeriod calls productKind as a gate
 * before it reads the period part.
 * Its own part, productKind and parsePeriod, stands in ProductIdParser (in the build); what is left is R8's merge of
 * Firebase's analytics registrar lambda and Play's Tasks continuation, which stays out.
 */
package app.di;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.List;

public final class ProductRegistrar implements TaskContinuation, Transformer, Supplier2 {
    public static final ProductRegistrar PRO_PARSER = new ProductRegistrar();
    public static final ProductRegistrar SUB_PARSER = new ProductRegistrar();

    public static final RegistrarImpl REGISTRAR = new RegistrarImpl();

    @Override
    public Event continueWith(Object arg0) {
        Void p = (Void) arg0;
        // The incoming value is ignored; the continuation always yields a completed task holding
        // true.
        return Tasks.forResult(Boolean.valueOf(true));
    }

    @Override
    public Object transform(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Object get() {
        List skus = SkuHolder.skus;
        // Reports whether the client from the billing holder's provider is ready.
        return ((BillingClient) BillingHolder.INSTANCE.provider.get()).isReady();
    }
}
