package samples.easychatroom2.shared;

import org.gwtproject.rpc.websockets.shared.Callback;

/**
 * What the server tells a client.
 */
public interface ChatClient {
	void say(String user, String message);

	void join(String room);

	void part(String room);

	/**
	 * The answer travels back as a reply. Void carries no value either way.
	 */
	void ping(Callback<Void, Void> callback);

}
