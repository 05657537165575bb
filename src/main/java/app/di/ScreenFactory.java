package app.di;

import android.animation.AnimatorInflater;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherPage;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

public class ScreenFactory implements PreferencesAdapter.r149WDriTxXvcP8XmmYPq {

    public final LauncherPage host;
    public final PreferencesAdapter adapter;
    public final RecyclerView recyclerView;
    public final ViewGroup root;
    public final ResolverRef preferences;
    public final IntegrationsViewModel dispatcher;
    public final ChildEvent config;
    public final ViewGroup container;

    private ScreenFactory(final ScreenRequest screen, final ChildEvent config, @LayoutRes int layoutRes, boolean showNiagaraLogo) {
        this.config = config;
        this.host = screen.getActivity();
        this.preferences = ResolverHelper.resolve(ActivityScopes.scopeOf(screen.getActivity()));
        this.dispatcher = screen.getDispatcher();
        this.container = screen.getContainer();

        container.addView(
                root = (ViewGroup) screen.getActivity().getLayoutInflater().inflate(layoutRes, container, false)
        );

        adapter = new PreferencesAdapter();
        adapter.gaK5WW466eoCJi(config.event);
        adapter.zECJYorUMm7AgTmL = AnimatorInflater.loadStateListAnimator(host, R.animator.selection_scale_down);
        adapter.uL4FzPpULwjF5Ozifng4ri = this;

        // Setup RecyclerView
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        if (ViewCompatHelper.Impl.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested()) {
            View view = root.findViewById(R.id.toolbar_background);
            if (view != null) {
                int toolbarHeight = view.getHeight();
                recyclerView.setClipBounds(new Rect(0, toolbarHeight / 2, recyclerView.getWidth(), Integer.MAX_VALUE));
                recyclerView.setPadding(recyclerView.getPaddingLeft(), toolbarHeight + recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                recyclerView.VLYG0ltAAyvFeBuJku6eabWg31w(0);
            }
        } else {
            recyclerView.addOnLayoutChangeListener(new ToolbarLayoutListener(this, recyclerView));
        }

        // Setup logo
        View logo = root.findViewById(R.id.niagara_logo);
        if (logo != null) {
            logo.setVisibility(showNiagaraLogo
                    ? View.VISIBLE
                    : View.INVISIBLE);
        }

        // Setup header title
        TextView titleView = root.findViewById(R.id.header_text_view);
        TitleSpec title = adapter.H2yjer2gR0tu();
        if (title.titleRes != -1)
            titleView.setText(titleView.getContext().getString(title.titleRes));
        else if (title.titleText.length() > 0)
            titleView.setText(title.titleText);
        else throw new SwitchCaseException("no text");

        // Set up insets
        MotionLayoutRubberBandChild motionChild = root.findViewById(R.id.motion_layout);
        ViewUtilsKt.applyInsetsListener(motionChild, InsetsMode.DEFAULT);
        motionChild.setRubberBandLayout((RubberBandLayout) root.findViewById(R.id.rubber_band_layout));
    }

    public void dismiss() {
        adapter.uL4FzPpULwjF5Ozifng4ri = null;

        root.animate()
                .scaleX(0.9345794f)
                .scaleY(0.9345794f)
                .alpha(0.0f)
                .setDuration(175L)
                .setInterpolator(Animations.DECELERATE)
                .setStartDelay(0L)
                .withEndAction(new DismissRunnable(1, this));
    }

    @Override
    public final void gUNO9DS7SDgtntNwpt47uaEK(@NonNull ScreenBuilder event) {
        Object found;
        String name = event.value;
        ChildEvent currentConfig = config;

        found = null;
        for (Object item : (Iterable) currentConfig.child.getChildren()) {
            if (StringUtils2.equals(((ComponentRegistry) item).value, name)) {
                found = item;
                break;
            }
        }

        ComponentRegistry child = (ComponentRegistry) found;

        if (child == null) {
            BuildersKt.reportError(new IllegalStateException("Children " + name + " not found in parent " + currentConfig.event.value));
            return;
        }
        ChildEvent newEvent = new ChildEvent(child, event, currentConfig);
        dispatcher.dispatch(newEvent);
    }

    public static final class ChildEvent {
        public final ChildEvent parent;
        public final ComponentRegistry child;
        public final ScreenBuilder event;

        public ChildEvent(ComponentRegistry child, ScreenBuilder event, ChildEvent parent) {
            this.child = child;
            this.event = event;
            this.parent = parent;
        }
    }
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    // Bits of mask select defaults: 4 for the layout, 8 for hiding the logo.
    public ScreenFactory(ScreenRequest screen, ChildEvent children, int layout, boolean niagara, int mask) {
        this(
                screen,
                children,
                (mask & 4) != 0 ? R.layout.settings_screen_default : layout,
                (mask & 8) == 0 && niagara
        );
    }
}
