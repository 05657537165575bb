/*
 * A layout inflater factory that creates views and then restyles any TextView with the font set
 * supplied by ClockSource2. Creation first goes to the activity's AppCompat delegate. Only when
 * that returns null does the factory create the view itself, either through the activity's
 * inflater or through a clone cached for a foreign context. After a text view is created, its bold
 * and italic flags are read from the inflation attributes, and the matching typeface and optional
 * size scale are applied.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.di.TypefaceSet;
import app.di.FontScale;
import app.di.BuildFlags;
import app.di.ClockSource2;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FontStyleInflaterFactory implements LayoutInflater.Factory2 {
  public static final Companion Companion = new Companion();
  public final LayoutInflater.Factory2 delegateFactory;
  public final LayoutInflater inflater;
  /**
   * Holds at most one clone. It is replaced whenever a view is requested for a different context,
   * so alternating contexts re-clone each time.
   */
  public LayoutInflater clonedInflater;
  public final Lazy<ClockSource2> fontService;

  public FontStyleInflaterFactory(LauncherBaseActivity activity) {
    this.delegateFactory = (LayoutInflater.Factory2) activity.getDelegate();
    this.inflater = activity.getLayoutInflater();
    // The font service is resolved once, on first use, and shared across threads.
    this.fontService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FontServiceLazyInitializer(activity));
  }

  @Override
  public final View onCreateView(String name, Context context, AttributeSet attrs) {
      // The parentless variant forwards with a null parent so both entry points share one path.
      return onCreateView(null, name, context, attrs);
  }

  @Override
  public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
    // Asking the AppCompat delegate first lets its widget substitutions win; self-creation is only
    // a fallback for a null result.
    View delegateView = this.delegateFactory.onCreateView(parent, name, context, attrs);
    View view;
    if (delegateView != null) {
      view = delegateView;
    } else {
      try {
        if (BuildFlags.useViewCreator) {
          view = this.inflater.createView(context, name, null, attrs);
        } else {
          LayoutInflater base = this.inflater;
          // A view for the activity's own context is created by the base inflater directly; any
          // other context needs an inflater bound to that context.
          if (Intrinsics.areEqual(context, base.getContext())) {
            view = base.createView(name, null, attrs);
          } else {
            // Reuse the cloned inflater while it still belongs to the requested context
            LayoutInflater cloned = this.clonedInflater;
            LayoutInflater inflateWith;
            findInflater: {
              if (cloned != null) {
                // A cached clone for another context is discarded, and a fresh clone replaces it.
                if (!Intrinsics.areEqual(context, cloned.getContext())) {
                  cloned = null;
                }
                if (cloned != null) {
                  inflateWith = cloned;
                  break findInflater;
                }
              }

              inflateWith = this.inflater.cloneInContext(context);
              this.clonedInflater = inflateWith;
            }

            view = inflateWith.createView(name, null, attrs);
          }
        }
      } catch (ClassNotFoundException e) {
        view = null;
      } catch (InflateException e) {
        view = null;
      }
    }

    // Apply the configured font set and its size scaling to text views
    if (view != null && view instanceof TextView) {
      TextView textView = (TextView) view;
      TypefaceSet typefaces = this.fontService.getValue().getFontSet();
      boolean bold;
      boolean italic;
      TypedArray a = textView.getContext().obtainStyledAttributes(attrs, new int[]{R.attr.isFontBold, R.attr.isFontExtravagant}, 0, 0);

      try {
        bold = a.getBoolean(0, false);
        // Without the bold attribute, boldness is taken from the typeface the widget already has,
        // for example one set through textStyle.
        if (!bold) {
          Typeface widgetTypeface = textView.getTypeface();
          bold = widgetTypeface != null && widgetTypeface.isBold();
        }

        italic = a.getBoolean(1, false);
        textView.setTypeface(typefaces.getTypeface(italic, bold));
        // Scaling applies when the text is italic or bold, or when the set is synthetic, and only
        // if the set has a scale. For example, a 20 px text size with scale 1.1 becomes 22 px;
        // unit 0 is pixels, so the value is not scaled by density again.
        boolean style = italic || bold || typefaces.synthetic;
        FontScale fontVariation = style ? typefaces.fontVariation : null;
        if (fontVariation != null) {
          textView.setTextSize(0, textView.getTextSize() * fontVariation.scale);
        }

        Typeface styledTypeface = typefaces.getTypeface(italic, bold);
        // Reapplies the typeface together with the style bits of the typeface just set, letting
        // the platform add any bold or italic rendering the face itself lacks.
        textView.setTypeface(styledTypeface, textView.getTypeface().getStyle());
        Unit unit = Unit.INSTANCE;
      } finally {
        // Recycling in finally returns the TypedArray even if styling throws.
        a.recycle();
      }
    }

    return view;
  }

  public static final class Companion {
  }
}
