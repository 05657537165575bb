/*
 * Handles a failure while loading a Lottie composition. Network-related exceptions go to LogOnce
 * and the method returns normally. Any other throwable escapes the callback wrapped in an
 * IllegalStateException.
 */
package app.di;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionFailureListener implements ResultCallback7 {

	@Override
	public final void onResult(Object obj) {
		// A non-Throwable argument fails this cast with ClassCastException.
		final Throwable throwable = (Throwable) obj;
		CompositionFailureListener defaultListener = LottieAnimationView.JsamwNY0aFDJzzRT5PPBqPOm4;
		ThreadLocal cache = CompositionCache.cache;

		// Network failures are only logged; anything else is treated as a parse error
		if ((throwable instanceof SocketException) ||
				(throwable instanceof ClosedChannelException) ||
				(throwable instanceof InterruptedIOException) ||
				(throwable instanceof ProtocolException) ||
				(throwable instanceof SSLException) ||
				(throwable instanceof UnknownHostException) ||
				(throwable instanceof UnknownServiceException)) {
			LogOnce.logErrorOnce("Unable to load composition.", throwable);
		} else {
			// The original throwable is kept as the cause, so its type and stack stay visible to
			// whoever catches this.
			throw new IllegalStateException("Unable to parse composition", throwable);
		}
	}
}
