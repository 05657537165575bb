/*
 * Kotlin one-argument lambda that fills a selection sheet builder with the app-integration
 * settings and returns Unit. It sets the sheet title, then adds a switch item whose initial state
 * comes from the presenter's sesame integration, then an action item whose handler receives the
 * same builder.
 */
package app.di;

import dralalio.launcher.R;
import dralalio.launcher.session.NotificationHelper;
import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntegrationPrefsBuilder extends Lambda implements Function1 {
    public final NotificationHelper owner;
    public IntegrationPrefsBuilder(final NotificationHelper presenter) {
        // Arity 1 matches the single builder argument that invoke casts.
        super(1);
        this.owner = presenter;
    }
    @Override
    public final Object invoke(Object sheet) {
        final SelectionSheet.Builder builder = (SelectionSheet.Builder) sheet;
        final NotificationHelper presenter = this.owner;
        builder.setTitleRes(R.string.pref_app_integrations);
        // Read once so the switch's starting state and the state given to its action are the same
        // value.
        final boolean hasSesame = presenter.sesameIntegration.isEnabled();
        SurveyDialogs.Builder.addSwitchItem$default(
            builder,
            "KEY_SESAME",
            R.string.pref_sesame_integration,
            R.string.pref_sesame_integration_summary,
            null,
            builder.createIndexedItem(R.drawable.ic_sesame_24dp),
            new SwipeRefreshAction(presenter, hasSesame),
            hasSesame,
            20
        );
        SurveyDialogs.Builder.addActionItem$default(
            builder,
            "KEY_KLWP",
            R.string.klwp_integration,
            null,
            R.string.klwp_integration_summary,
            null,
            builder.createIndexedItem(R.drawable.ic_klwp_24dp),
            new KlwpAction(builder),
            148
        );
        // Function1 must return an Object; Unit marks that the builder was changed in place.
        return Unit.INSTANCE;
    }
}
