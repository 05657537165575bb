/*
 * Base panel for a sheet inflated from purchase_sheet_simple, showing an optional header, body
 * text, primary button and loading animation. The constructor resolves the mask bits and resource
 * ids into final title, content, button and progress values, looks up the four text views in
 * panelView, and prepares the loading indicator lazily. initLayout then shows or hides each view
 * from those values. ButtonConfig pairs a string resource with a click callback.
 */
package app.di;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public abstract class SimpleSheetView extends AnimatedPanel {
    public final TextView headerTextView;
    public final TextView contentTextView;
    public final TextView primaryButtonView;
    public final TextView secondaryButtonView;
    public final ButtonConfig primaryButtonConfig;
    public final CharSequence titleText;
    public final CharSequence contentText;
    public final boolean showProgress;
    public final Lazy loadingIndicator;

    // mask holds bit flags that select default values for the optional parameters
    public SimpleSheetView(CardHost host, RemoteConfig appConfig, int headerTextResId, int contentTextResId, String contentText, ButtonConfig primaryButtonConfig, boolean showProgress, int mask) {
        // The layout is inflated by the superclass before panelView is searched below.
        super(host, appConfig, R.layout.purchase_sheet_simple);
        CharSequence text = contentText;

        // Bit 4 clears the header id and bit 8 clears the content id, so the later lookups see 0.
        if ((mask & 4) != 0) {
            headerTextResId = 0;
        }

        if ((mask & 8) != 0) {
            contentTextResId = 0;
        }

        // The title is only ever loaded when bit 16 is set and the id is nonzero; without bit 16
        // it is null whatever id was passed. Example: mask 20 (4|16) forces the id to 0, so the
        // title is null.
        CharSequence title = (mask & 16) != 0 && headerTextResId != 0 ? host.getResources().getText(headerTextResId) : null;
        // Bit 32 picks the resource text over the contentText argument. Example: mask 40 (8|32)
        // gives null content, while mask 0 keeps the given string.
        CharSequence content = (mask & 32) != 0
                ? contentTextResId != 0 ? host.getResources().getText(contentTextResId) : null
                : text;

        // Bit 64 drops the button config and bit 128 forces progress off.
        if ((mask & 64) != 0) {
            primaryButtonConfig = null;
        }

        if ((mask & 128) != 0) {
            showProgress = false;
        }

        this.titleText = title;
        this.contentText = content;
        this.primaryButtonConfig = primaryButtonConfig;
        this.showProgress = showProgress;
        this.headerTextView = (TextView) this.panelView.findViewById(R.id.header_text_view);
        this.contentTextView = (TextView) this.panelView.findViewById(R.id.content_text_view);
        this.primaryButtonView = (TextView) this.panelView.findViewById(R.id.button_primary);
        this.secondaryButtonView = (TextView) this.panelView.findViewById(R.id.button_secondary);
        // The indicator is only built on the first getValue, which initLayout reaches only when
        // showProgress is true.
        this.loadingIndicator = LazyKt.lazy(new LoadingIndicatorInit(this));
    }

    @Override
    public void initLayout() {
        TextView button = this.primaryButtonView;
        ButtonConfig config = this.primaryButtonConfig;
        boolean hasButton;
        if (config != null) {
            // The label comes from the config's string resource, and the click listener receives
            // the config, this sheet and the button.
            button.setText(this.activity.getText(config.textRes));
            button.setOnClickListener(new SheetButtonClickListener(config, this, button));
            hasButton = true;
        } else {
            hasButton = false;
        }

        // GONE rather than INVISIBLE, so a sheet without a button leaves no empty space.
        button.setVisibility(hasButton ? View.VISIBLE : View.GONE);

        CharSequence title = this.titleText;
        // An empty title is treated like null and hides the header.
        boolean hasTitle = title != null && title.length() != 0;
        TextView header = this.headerTextView;
        header.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
            header.setText(title);
        }

        CharSequence content = this.contentText;
        boolean hasContent = content != null && content.length() != 0;
        TextView contentView = this.contentTextView;
        contentView.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        if (hasContent) {
            contentView.setText(content);
        }

        // The indicator is only ever made visible here. When progress is off it is never created.
        if (this.showProgress) {
            LottieAnimationView ind = (LottieAnimationView) this.loadingIndicator.getValue();
            ind.setVisibility(View.VISIBLE);
        }

    }

    public static final class ButtonConfig {
        public final int textRes;
        public final Function2<SimpleSheetView, View, Unit> onClick;

        public ButtonConfig(int textRes, Function2<? super SimpleSheetView, ? super View, Unit> onClick) {
            super();
            this.textRes = textRes;
            // Unchecked cast that narrows the wildcards so the stored callback can be invoked with
            // a SimpleSheetView and a View.
            this.onClick = (Function2<SimpleSheetView, View, Unit>) onClick;
        }
    }
}
