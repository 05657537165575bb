/*
 * Cancelable call contract, plus a factory making a RequestCall from an HttpRequest2.
 */
package app.di;

public interface HttpCall extends Cloneable {

	// Factory interface for creating calls from requests
	interface Factory {
		RequestCall create(HttpRequest2 request);
	}

	// Cancels the call
	void cancel();
}
