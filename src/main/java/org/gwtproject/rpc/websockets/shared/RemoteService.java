package org.gwtproject.rpc.websockets.shared;

/**
 * A marker only. It declares no methods, so implementing it adds no behaviour.
 */
public interface RemoteService {
	/**
	 * Marks the asynchronous side of a remote service.
	 */
	interface RemoteServiceAsync {
	}

}
