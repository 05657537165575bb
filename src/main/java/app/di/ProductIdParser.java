/*
 * The Pro product ids' own parsing, as ProPurchasePresenter2 calls it (productType, planPeriod: import aliases there).
 * These two methods stood in ProductRegistrar, where R8 had merged them with Firebase's registrar lambda and Play's
 * Tasks continuation; those stay out with that file.
 */
package app.di;

public final class ProductIdParser {
    private ProductIdParser() {
    }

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
}
