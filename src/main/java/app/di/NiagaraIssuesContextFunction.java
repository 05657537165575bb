package app.di;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The icon of the launcher issues keyword search engine ({@link SearchEngineCatalog}): the launcher's own button.
 */
public final class NiagaraIssuesContextFunction extends Lambda implements Function1 {
    public static final NiagaraIssuesContextFunction INSTANCE = new NiagaraIssuesContextFunction();

    public NiagaraIssuesContextFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        return AppCompatResources.getDrawable(context, R.drawable.ic_niagara_button);
    }
}
