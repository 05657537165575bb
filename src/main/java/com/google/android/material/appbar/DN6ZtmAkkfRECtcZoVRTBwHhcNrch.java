package com.google.android.material.appbar;

import android.view.View;

import base.ViewCallback;

public final class DN6ZtmAkkfRECtcZoVRTBwHhcNrch implements ViewCallback {
  public final AppBarLayout gUNO9DS7SDgtntNwpt47uaEK;
  public final boolean UHR4ukliiVgwo99Zfp;

  public DN6ZtmAkkfRECtcZoVRTBwHhcNrch(AppBarLayout layout, boolean expanded) {
    this.gUNO9DS7SDgtntNwpt47uaEK = layout;
    this.UHR4ukliiVgwo99Zfp = expanded;
  }

  // Applies the stored expanded state to the app bar and reports the event as handled.
  @Override
  public final boolean gUNO9DS7SDgtntNwpt47uaEK(View v) {
    gUNO9DS7SDgtntNwpt47uaEK.setExpanded(UHR4ukliiVgwo99Zfp);
    return true;
  }
}
