package org.gwtproject.rpc.websockets.shared;

/**
 * The answer to a call: a T on success, an F on failure.
 */
public interface Callback<T, F> {
	void onSuccess(T result);

	/**
	 * F may be any type, such as a String reason or a Throwable.
	 */
	void onFailure(F error);

}
