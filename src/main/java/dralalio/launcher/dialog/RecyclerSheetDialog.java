/*
 * Bottom sheet whose content is a vertical `RecyclerView` under an optional header text, with an
 * optional pro badge. The view fields are looked up in `inflatedView`, which the base class fills
 * from `dialog_sheet_recycler_view` in its constructor. The constructor then configures the list
 * and header. The two shorter constructors turn a string or string resource into the header title
 * and leave the badge hidden.
 */
package dralalio.launcher.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AbstractCollector;
import app.di.DialogHostContext;
import app.di.SlideUpItemAnimator;

import dralalio.launcher.R;

public class RecyclerSheetDialog<Model extends AbstractCollector> extends BottomSheetDialogBase<Model> {
    /**
     * Java runs field initializers after `super(...)` returns, so `inflatedView` is already set.
     * `header_view` may be missing from the layout, which is why the code below checks it for
     * null.
     */
    public final View headerView = inflatedView.findViewById(R.id.header_view);
    public final TextView headerTextView = (TextView) inflatedView.findViewById(R.id.header_text_view);
    public final ImageView smallImageView = (ImageView) inflatedView.findViewById(R.id.small_image_view);
    public final RecyclerView recyclerView = (RecyclerView) inflatedView.findViewById(R.id.recycler_view);

    public RecyclerSheetDialog(final DialogHostContext host, final Model model, final BaseDialog.DialogPayload payload, final CharSequence headerTitle, final boolean usePro) {
        super(host, model, payload, R.layout.dialog_sheet_recycler_view);
        View proBadge = inflatedView.findViewById(R.id.pro_badge);
        TextView bottomButton = (TextView) inflatedView.findViewById(R.id.bottom_button);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        this.recyclerView.setItemAnimator(new SlideUpItemAnimator(context));
        // An empty title hides the text view entirely. For example, "" gives `GONE`, while "Apps"
        // is shown and made `VISIBLE`.
        if (headerTitle.length() != 0) {
            this.headerTextView.setText(headerTitle);
            this.headerTextView.setVisibility(View.VISIBLE);
        } else {
            this.headerTextView.setVisibility(View.GONE);
        }
        if (headerView != null) {
            // After each scroll the header is marked selected exactly when the list can still
            // scroll up, that is, when it is no longer at its top.
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (headerView != null) {
                        headerView.setSelected(RecyclerSheetDialog.this.recyclerView.canScrollVertically(-1));
                    }

                }

                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }
            });
        }
        if (proBadge != null) {
            // 0 and 8 are `View.VISIBLE` and `View.GONE`, so the badge shows only when `usePro` is
            // true.
            proBadge.setVisibility(usePro ? 0 : 8);
        }

    }

    @Override
    public final View getContentView() {
        return this.recyclerView;
    }

    public RecyclerSheetDialog(DialogHostContext host, AbstractCollector model, BaseDialog.DialogPayload payload, String headerTitle) {
        // The cast to `Model` is unchecked. A model of the wrong type surfaces only where a
        // subclass uses it as `Model`.
        this(host, (Model) model, payload, headerTitle, false);
    }

    public RecyclerSheetDialog(DialogHostContext host, AbstractCollector model, BaseDialog.DialogPayload payload, int headerTitleResId) {
        // The title is resolved through the host's activity, so the resource is read at
        // construction time.
        this(host, (Model) model, payload, host.getActivity().getString(headerTitleResId), false);
    }
}
