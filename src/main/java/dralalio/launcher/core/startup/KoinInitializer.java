package dralalio.launcher.core.startup;

import android.content.Context;

import app.di.KoinConfigurator;

import app.di.C1WP1KNdUO;
import app.di.IXfpTGXLGZM3f9ch48;
import app.di.PrgVQqWIiQvAY;
import app.di.XU2fHxBlQ43poS;
import app.di.m0e7TXF3mpub7ijba9zYiTLe;
import app.di.nRSW9sn5ss0JGi5moCFxGvo;
import app.di.o2KkSiPjg1Vm19O35TUoI2v;
import app.di.rwBd4VeGwSxLg9yEzv;

import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinInitializer implements XU2fHxBlQ43poS {

    public static final Companion Companion = new Companion();

    @Override
    public final Object UHR4ukliiVgwo99Zfp(Context context) throws KoinAppAlreadyStartedException {
        KoinConfigurator configurator = new KoinConfigurator(context);
        nRSW9sn5ss0JGi5moCFxGvo koinApplication;
        // The whole check-and-set runs under one lock, so two concurrent starts cannot both see
        // the slot empty and both install an application.
        synchronized (PrgVQqWIiQvAY.LN9o22BZIoRtQpOmj1Kd6w5) {
            koinApplication = new nRSW9sn5ss0JGi5moCFxGvo();
            // A second start is rejected rather than replacing the running instance; the check
            // comes after construction but before anything is published.
            if (PrgVQqWIiQvAY.RkBAg5HNH83zp2kVlkXowc != null) {
                throw new KoinAppAlreadyStartedException();
            }
            // The global slot is filled before configuration runs, so code reached from the
            // configurator can already find the application.
            PrgVQqWIiQvAY.RkBAg5HNH83zp2kVlkXowc = koinApplication.gUNO9DS7SDgtntNwpt47uaEK;
            configurator.WD1tTu0ac1x51p1sqge(koinApplication);
            koinApplication.gUNO9DS7SDgtntNwpt47uaEK();
        }
        // Log the time elapsed until Koin was started.
        o2KkSiPjg1Vm19O35TUoI2v reporter = IXfpTGXLGZM3f9ch48.gUNO9DS7SDgtntNwpt47uaEK().gUNO9DS7SDgtntNwpt47uaEK;
        // Elapsed milliseconds since the reporter's stored start time; a start at 1000 and a
        // finish at 1350 logs 350.
        long elapsed = System.currentTimeMillis() - reporter.pNsrhlgC0OpcKiW;
        m0e7TXF3mpub7ijba9zYiTLe recorder = reporter.BTT2s2Y1w9itv3rG;
        C1WP1KNdUO entry = new C1WP1KNdUO(recorder, elapsed, "Koin initialized");
        recorder.deUn9YlPZH.gUNO9DS7SDgtntNwpt47uaEK(entry);
        // The same application object that was published into the global slot is returned.
        return koinApplication;
    }

    @Override
    public final List<Class<XU2fHxBlQ43poS<?>>> gUNO9DS7SDgtntNwpt47uaEK() {
        return rwBd4VeGwSxLg9yEzv.mjVigpvHYAOwNbUld;
    }

    public static final class Companion {
    }
}
