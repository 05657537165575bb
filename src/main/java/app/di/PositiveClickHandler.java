package app.di;

import android.view.View;

public final class PositiveClickHandler extends LambdaBase implements Function1<View, Unit> {
    public final IconFetcher<DialogTarget> holder;

    public PositiveClickHandler(IconFetcher<DialogTarget> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Unit invoke(View view) {
        this.holder.value = DialogTarget.POSITIVE;
        return Unit.INSTANCE;
    }
}
