/*
 * Declares the asynchronous chat service: send passes text and later hands the callback either a
 * String result or a Throwable.
 */
package samples.easychatroom2.shared;

import org.gwtproject.rpc.websockets.shared.Callback;
import org.gwtproject.rpc.websockets.shared.Endpoint;
import org.gwtproject.rpc.websockets.shared.RemoteService;

@Endpoint(Endpoint.NoRemoteEndpoint.class)
public interface ChatRemoteServiceAsync extends RemoteService.RemoteServiceAsync {
	void send(String text, Callback<String, Throwable> callback);

}
