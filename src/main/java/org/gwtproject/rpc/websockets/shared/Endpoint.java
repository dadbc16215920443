package org.gwtproject.rpc.websockets.shared;

/**
 * Names the type of the endpoint at the other end of the connection.
 */
public @interface Endpoint {
	Class<?> value();

	/**
	 * The other end makes no calls back; the local implementation is set as the remote.
	 */
	interface NoRemoteEndpoint<T> {
		/**
		 * The object set here answers the calls that arrive from the other end.
		 */
		void setRemote(T remote);

		T getRemote();

	}

}
