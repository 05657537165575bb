package app.di;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.dialog.SurveyDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The advanced page's analytics sheet: the anonymous usage data switch (the analytics opt-in that
 * CrashlyticsAnalyticsSync mirrors to Firebase) and the wellbeing research switch (the advanced
 * usage analytics, whose reports UsageAnalyticsController schedules while it is on).
 */
public final class AnalyticsSheetBuilder extends Lambda implements Function1 {
    public final ListAdapter model;

    public AnalyticsSheetBuilder(ListAdapter model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        SurveyDialogs.Builder builder = (SurveyDialogs.Builder) obj;
        // Both switches can be changed in one visit.
        builder.closeOnSelection = false;
        builder.setTitleRes(R.string.analytics);
        // 4: the title from its resource; 16: the subtitle from its (none); 32: no icon
        SurveyDialogs.Builder.addSwitchItem$default(builder, "dralalio.launcher.key.ANALYTICS",
                R.string.analytics_opt_in, 0, null, null, new AnalyticsSwitchListener(model),
                model.analyticsTracker.isAnalyticsEnabled(), 52);
        SurveyDialogs.Builder.addSwitchItem$default(builder, "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED",
                R.string.wellbeing_research_opt_in, 0, null, null, new UsageResearchSwitchListener(model),
                model.usageAnalyticsController.isAdvancedUsageEnabled(), 52);
        // 4: the title from its resource; 8, 16: no subtitle; 32: no icon; 128: enabled
        SurveyDialogs.Builder.addActionItem$default(builder, null, R.string.analytics_request_data, null, 0, null, null,
                new TakeoutRequestListener(model), 188);
        return Unit.INSTANCE;
    }

    /** The data takeout (J80): the first commit's AnalyticsOptOutAction sheet, which sends the request and shows its outcome. */
    public static final class TakeoutRequestListener extends Lambda implements Function1 {
        public final ListAdapter model;

        public TakeoutRequestListener(ListAdapter model) {
            super(1);
            this.model = model;
        }

        @Override
        public final Object invoke(Object view) {
            DialogHost.Companion.show(model.dialogHost, new AnalyticsOptOutAction(model.usageAnalyticsController));
            return Unit.INSTANCE;
        }
    }

    /** The usage data switch: the analytics opt-in (the view argument is ignored). */
    public static final class AnalyticsSwitchListener extends Lambda implements Function2 {
        public final ListAdapter model;

        public AnalyticsSwitchListener(ListAdapter model) {
            super(2);
            this.model = model;
        }

        @Override
        public final Object invoke(Object view, Object checked) {
            model.analyticsTracker.setAnalyticsEnabled((Boolean) checked);
            return Unit.INSTANCE;
        }
    }

    /**
     * The wellbeing research switch: stores the advanced usage analytics preference, which the
     * usage analytics controller follows (it schedules or cancels the report uploads).
     */
    public static final class UsageResearchSwitchListener extends Lambda implements Function2 {
        public final ListAdapter model;

        public UsageResearchSwitchListener(ListAdapter model) {
            super(2);
            this.model = model;
        }

        @Override
        public final Object invoke(Object view, Object checked) {
            PreferenceUtils.saveBoolean(model.usageAnalyticsController.preferences,
                    "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", (Boolean) checked);
            return Unit.INSTANCE;
        }
    }
}
