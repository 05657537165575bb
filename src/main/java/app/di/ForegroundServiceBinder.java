/*
 * Binder that carries the ExtractionForegroundService it was built with, so a client holding this
 * binder can reach that service object directly.
 */
package app.di;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ForegroundServiceBinder extends Binder {
    public final ExtractionForegroundService service;

    public ForegroundServiceBinder(ExtractionForegroundService extractionForegroundService) {
        this.service = extractionForegroundService;
    }
}
