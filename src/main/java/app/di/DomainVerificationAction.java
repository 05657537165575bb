/*
 * A one-argument function that fills in the DialogBuilder it receives and returns Unit. It sets
 * the deep-link check title, shows a message listing every domain with its status, adds a button
 * that runs OpenByDefaultAction, and clears any custom view.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DomainVerificationAction extends Lambda implements Function1 {
    public final Map<String, String> domainStatuses;

    public DomainVerificationAction(LinkedHashMap domainStatuses) {
        super(1);
        this.domainStatuses = domainStatuses;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        dialogBuilder.setContentRes(R.string.deep_links_check_title);
        // The map is rendered by its toString, as in {a=x, b=y}; a LinkedHashMap keeps the domains
        // in insertion order.
        DialogBuilder.ExplanationDialogHelper.showMessage(dialogBuilder, "Verification status for domains: " + this.domainStatuses, false, true, 2);
        DialogBuilder.ExplanationDialogHelper.showButton(dialogBuilder, "Change open by default", null, false, new OpenByDefaultAction(null), 30);
        dialogBuilder.setCustomView(null);
        return Unit.INSTANCE;
    }
}
