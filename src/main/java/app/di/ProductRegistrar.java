/*
 * Classifies product identifiers shaped as prefix.kind.pro.period and supplies small callbacks for
 * tasks, component registration and billing readiness. parsePeriod calls productKind as a gate
 * before it reads the period part.
 */
package app.di;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.List;

public final class ProductRegistrar implements TaskContinuation, Transformer, Supplier2 {
    public static final ProductRegistrar PRO_PARSER = new ProductRegistrar();
    public static final ProductRegistrar SUB_PARSER = new ProductRegistrar();

    public static final RegistrarImpl REGISTRAR = new RegistrarImpl();

    public static int productKind(String str) {
        var parts = ClassFilter2.split(str, new String[] {"."});

        // <prefix>.<iap|sub>.pro.<period>
        if (parts.size() < 4) 
            return 0;

        if (!ObjectsUtils.equal(parts.get(2), "pro")) 
            return 0;

        // Kind 1 is "iap" and kind 2 is "sub": "x.sub.pro.yearly" gives 2, while
        // "x.sub.basic.yearly" fails the "pro" check and gives 0.
        String it = (String) parts.get(1);
        if (ObjectsUtils.equal(it, "iap")) {
            return 1;
        } else if (ObjectsUtils.equal(it, "sub")) {
            return 2;
        } else {
            return 0;
        }
    }

    public static PlanPeriod parsePeriod(String str) {
        int kind = productKind(str);
        if (kind == 0) {
            return null;
        }

        var parts = ClassFilter2.split(str, new String[] {"."});
        String it = (String) parts.get(3);

        // The hash only narrows the choice and equals confirms the match, so "x.iap.pro.lifetime"
        // gives LIFETIME and any other fourth part gives null.
        int hashCode = it.hashCode();
        if (hashCode != -734561654) {
            if (hashCode != 960570313) {
                if (hashCode == 1236635661 && it.equals("monthly")) {
                    return PlanPeriod.MONTHLY;
                }
            } else if (it.equals("lifetime")) {
                return PlanPeriod.LIFETIME;
            }
        } else if (it.equals("yearly")) {
            return PlanPeriod.YEARLY;
        }

        return null;
    }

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
