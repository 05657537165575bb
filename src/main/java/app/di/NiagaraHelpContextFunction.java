package app.di;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The icon of the launcher help keyword search engine ({@link SearchEngineCatalog}): the launcher's own button.
 */
public final class NiagaraHelpContextFunction extends Lambda implements Function1 {
    public static final NiagaraHelpContextFunction INSTANCE = new NiagaraHelpContextFunction();

    public NiagaraHelpContextFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        return AppCompatResources.getDrawable(context, R.drawable.ic_niagara_button);
    }
}
