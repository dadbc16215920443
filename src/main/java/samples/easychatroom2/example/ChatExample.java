/*
 * Runs a chat session in one process. Two Pipe pairs connect a server-handle endpoint with a
 * client-handle endpoint, and a service endpoint with its remote. Each payload becomes a string
 * that the receiving side parses at once, so calls run synchronously and each callback prints
 * before the call returns. The user logs in first; every later input line is both said and sent,
 * and at end of input the client pings and parts.
 */
package samples.easychatroom2.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.TypeSerializer;
import org.gwtproject.rpc.serialization.api.impl.StringSerializationStreamReader;
import org.gwtproject.rpc.serialization.api.impl.StringSerializationStreamWriter;
import org.gwtproject.rpc.websockets.shared.Callback;

import samples.easychatroom2.shared.ChatClient;
import samples.easychatroom2.shared.ChatClient_Impl;
import samples.easychatroom2.shared.ChatRemoteServiceAsync;
import samples.easychatroom2.shared.ChatRemoteServiceAsync_Impl;
import samples.easychatroom2.shared.ChatRemoteServiceAsync_ImplRemote;
import samples.easychatroom2.shared.ChatServer;
import samples.easychatroom2.shared.ChatServer_Impl;

/**
 * Joins the chat endpoints back to back in memory, where a real program would hand each payload
 * to a network connection. Standard input holds the user name, then one message a line.
 */
public class ChatExample {

	/**
	 * One direction of a connection: the sender's payload is read by the receiving endpoint. An
	 * endpoint takes the pipe it sends into, and the pipe it receives from as its onMessage.
	 */
	public static class Pipe implements Consumer<StringSerializationStreamWriter>,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> {
		/**
		 * Set by the receiving endpoint's constructor, which must run before anything is sent into
		 * this pipe.
		 */
		private Consumer<SerializationStreamReader> handler;
		private TypeSerializer serializer;

		@Override
		public void accept(Consumer<SerializationStreamReader> handler, TypeSerializer serializer) {
			this.handler = handler;
			this.serializer = serializer;
		}

		@Override
		public void accept(StringSerializationStreamWriter writer) {
			// The reader uses the receiver's type serializer, so signatures are resolved on the
			// receiving side. The handler runs on the sender's thread before send returns.
			handler.accept(new StringSerializationStreamReader(serializer, writer.getPayload()));
		}
	}

	public static void main(String[] args) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// End of input before a name gives an empty name, which the login handler below refuses.
		String user = Objects.requireNonNullElse(in.readLine(), "");
		Pipe up = new Pipe();
		Pipe down = new Pipe();
		// The client's handle on the server, and the server's handle on the client.
		ChatServer_Impl server = new ChatServer_Impl(
				StringSerializationStreamWriter::new, up, down);
		// The mirror of server: it sends into down and receives from up, so each pipe has exactly
		// one sender and one receiver.
		ChatClient_Impl client = new ChatClient_Impl(
				StringSerializationStreamWriter::new, down, up);
		// Handles the calls made on server, which arrive at this endpoint through up.
		client.setServer(new ChatServer() {
			@Override
			public void login(String name, Callback<Void, String> callback) {
				if (name.isEmpty()) {
					callback.onFailure("a user name is needed");
					return;
				}
				// join travels back through down and prints before the success reply is sent, so
				// "joined" appears before "login succeeded".
				client.join(name);
				callback.onSuccess(null);
			}

			@Override
			public void say(String message) {
				// Uses the name read at start, because say carries only the text.
				client.say(user, message);
			}
		});
		// Handles the calls made on client, which arrive at the server endpoint through down.
		server.setClient(new ChatClient() {
			@Override
			public void say(String name, String message) {
				System.out.println(name + ": " + message);
			}

			@Override
			public void join(String name) {
				System.out.println(name + " joined");
			}

			@Override
			public void part(String name) {
				System.out.println(name + " left");
			}

			@Override
			public void ping(Callback<Void, Void> callback) {
				callback.onSuccess(null);
			}
		});

		// A second, separate connection. Each endpoint keeps its own callback ids, so these never
		// mix with the chat pair's.
		Pipe call = new Pipe();
		Pipe reply = new Pipe();
		ChatRemoteServiceAsync_Impl service = new ChatRemoteServiceAsync_Impl(
				StringSerializationStreamWriter::new, call, reply);
		ChatRemoteServiceAsync_ImplRemote remote = new ChatRemoteServiceAsync_ImplRemote(
				StringSerializationStreamWriter::new, reply, call);
		// Answers send. An empty line fails with a Throwable whose message and stack frames travel
		// back to the caller.
		remote.setRemote((text, callback) -> {
			if (text.isEmpty()) {
				callback.onFailure(new Throwable("nothing to send"));
			} else {
				callback.onSuccess("sent " + text.length() + " characters");
			}
		});

		// With an empty name, the handler calls onFailure and "login failed: a user name is
		// needed" is printed.
		server.login(user, print("login"));
		for (String message = in.readLine(); message != null; message = in.readLine()) {
			server.say(message);
			// Each message gets its own callback id, so every reply reaches the callback created
			// for that line.
			service.send(message, new Callback<String, Throwable>() {
				@Override
				public void onSuccess(String result) {
					System.out.println("send: " + result);
				}

				@Override
				public void onFailure(Throwable error) {
					System.out.println("send failed: " + error.getMessage());
				}
			});
		}
		// Answered by the ChatClient above with onSuccess(null), so "ping succeeded" is printed.
		client.ping(print("ping"));
		client.part(user);
	}

	/**
	 * The type parameters are inferred at each call, so one helper serves both Callback<Void,
	 * String> and Callback<Void, Void>. String concatenation prints a null error as "null".
	 */
	private static <T, F> Callback<T, F> print(String call) {
		return new Callback<T, F>() {
			@Override
			public void onSuccess(T result) {
				System.out.println(call + " succeeded");
			}

			@Override
			public void onFailure(F error) {
				System.out.println(call + " failed: " + error);
			}
		};
	}

}
