/*
 * Drawable with no content of its own that hands drawing and outline to drawables held on an
 * ActionBarContainer, choosing them from the container's flags on every call.
 */
package app.di;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * Draws the backgrounds of an {@link ActionBarContainer}: the split background when the
 * container is split, otherwise its background and, when stacked, its stacked background.
 */
public final class ActionBarBackgroundDrawable extends Drawable {
  public final ActionBarContainer container;

  public ActionBarBackgroundDrawable(ActionBarContainer container) {
    this.container = container;
  }

  @Override
  public void draw(Canvas canvas) {
    // With Q2i5bfpql26UTjWLtxISE4mWI3d set, only fkrmtQ3LOh0uwDxr66 is drawn; otherwise
    // uL4FzPpULwjF5Ozifng4ri is drawn first so zECJYorUMm7AgTmL lands on top of it.
    if (container.Q2i5bfpql26UTjWLtxISE4mWI3d) {
      if (container.fkrmtQ3LOh0uwDxr66 != null) {
        container.fkrmtQ3LOh0uwDxr66.draw(canvas);
      }
    } else {
      if (container.uL4FzPpULwjF5Ozifng4ri != null) {
        container.uL4FzPpULwjF5Ozifng4ri.draw(canvas);
      }

      // Drawn only when DV0tzQrJP0b56kR is also true; any null drawable is simply skipped.
      if (container.zECJYorUMm7AgTmL != null && container.DV0tzQrJP0b56kR) {
        container.zECJYorUMm7AgTmL.draw(canvas);
      }
    }
  }

  @Override
  public int getOpacity() {
    // Opacity depends on whichever drawables are delegated to, so none is claimed.
    return PixelFormat.UNKNOWN;
  }

  @Override
  public void getOutline(Outline outline) {
    // The outline follows the same base drawable that draw uses; zECJYorUMm7AgTmL never shapes it.
    if (container.Q2i5bfpql26UTjWLtxISE4mWI3d) {
      if (container.fkrmtQ3LOh0uwDxr66 != null) {
        container.fkrmtQ3LOh0uwDxr66.getOutline(outline);
      }
    } else {
      if (container.uL4FzPpULwjF5Ozifng4ri != null) {
        container.uL4FzPpULwjF5Ozifng4ri.getOutline(outline);
      }
    }
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter colorFilter) {}
}
