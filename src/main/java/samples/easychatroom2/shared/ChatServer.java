package samples.easychatroom2.shared;

import org.gwtproject.rpc.websockets.shared.Callback;

/**
 * What a client asks of the server; a refused login carries its reason.
 */
public interface ChatServer {
	/**
	 * On failure, the String is the reason, such as the refusal of an empty name.
	 */
	void login(String user, Callback<Void, String> callback);

	void say(String message);

}
