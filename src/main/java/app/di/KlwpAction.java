package app.di;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.dialog.SurveyDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The Kustom row of the app integrations sheet: opens Kustom's live wallpaper app (or, without it,
 * the widget app), which reads the launcher's variables; with neither installed, its store page.
 */
public final class KlwpAction extends Lambda implements Function1 {

    public final SurveyDialogs.Builder builder;

    public KlwpAction(SurveyDialogs.Builder builder) {
        super(1);
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object view) {
        Context context = builder.context;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("org.kustom.wallpaper");
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage("org.kustom.widget");
        }
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Opener.INSTANCE.open(context, "https://play.google.com/store/apps/details?id=org.kustom.wallpaper");
        }
        return Unit.INSTANCE;
    }
}
