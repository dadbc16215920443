/*
 * Connects the same two in-memory connections as ChatExample and logs what each handler sees, so
 * each test asserts the exact order of calls and replies. Pipe delivery is synchronous, so every
 * call is handled before the next statement runs. The ping and send handlers only store their
 * callbacks, which lets a test answer later, out of order, or twice.
 */
package samples.easychatroom2.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.gwtproject.rpc.serialization.api.impl.StringSerializationStreamWriter;
import org.gwtproject.rpc.websockets.shared.Callback;
import org.junit.jupiter.api.Test;

import samples.easychatroom2.example.ChatExample.Pipe;

class ChatEndpointsTest {
	/**
	 * Shared log of handler and callback events, in arrival order.
	 */
	private final List<String> told = new ArrayList<>();
	/**
	 * Ping callbacks as the receiving handler got them, answered later by the test.
	 */
	private final List<Callback<Void, Void>> pings = new ArrayList<>();
	private final List<Callback<String, Throwable>> sends = new ArrayList<>();

	private final Pipe up = new Pipe();
	private final Pipe down = new Pipe();
	private final ChatServer_Impl server = new ChatServer_Impl(
			StringSerializationStreamWriter::new, up, down);
	/**
	 * The client-side endpoint sends into down and receives from up, the reverse of server.
	 */
	private final ChatClient_Impl client = new ChatClient_Impl(
			StringSerializationStreamWriter::new, down, up);

	private final Pipe call = new Pipe();
	private final Pipe reply = new Pipe();
	/**
	 * A separate connection, so its callback ids are independent of the chat pair's.
	 */
	private final ChatRemoteServiceAsync_Impl service = new ChatRemoteServiceAsync_Impl(
			StringSerializationStreamWriter::new, call, reply);
	private final ChatRemoteServiceAsync_ImplRemote remote = new ChatRemoteServiceAsync_ImplRemote(
			StringSerializationStreamWriter::new, reply, call);

	ChatEndpointsTest() {
		// Handles calls made on server; a successful login passes null, since Void has no other
		// value.
		client.setServer(new ChatServer() {
			@Override
			public void login(String user, Callback<Void, String> callback) {
				if (user.isEmpty()) {
					callback.onFailure("no name");
				} else {
					callback.onSuccess(null);
				}
			}

			@Override
			public void say(String message) {
				told.add("server heard " + message);
			}
		});
		server.setClient(new ChatClient() {
			@Override
			public void say(String user, String message) {
				told.add("user " + user);
				told.add("message " + message);
			}

			@Override
			public void join(String room) {
				told.add("join " + room);
			}

			@Override
			public void part(String room) {
				told.add("part " + room);
			}

			@Override
			public void ping(Callback<Void, Void> callback) {
				pings.add(callback);
			}
		});
		// Stores each send's callback without answering, so the test chooses when and how each
		// reply travels back.
		remote.setRemote((text, callback) -> sends.add(callback));
	}

	/**
	 * Logs "name ok result" or "name failed error", so a null value shows as "null".
	 */
	private <T, F> Callback<T, F> record(String name) {
		return new Callback<T, F>() {
			@Override
			public void onSuccess(T result) {
				told.add(name + " ok " + result);
			}

			@Override
			public void onFailure(F error) {
				told.add(name + " failed " + error);
			}
		};
	}

	@Test
	void loginSucceedsOrFailsWithItsReason() {
		server.login("alice", record("alice"));
		server.login("", record("nobody"));
		// Each reply arrives before login returns, so the log follows the call order.
		assertEquals(List.of("alice ok null", "nobody failed no name"), told);
	}

	@Test
	void clientSaysToServer() {
		// The '|' characters in the message check that it travels as string content.
		server.say("hi | 1|");
		assertEquals(List.of("server heard hi | 1|"), told);
	}

	@Test
	void serverTellsOfMessageJoinAndPart() {
		client.say("bob", "hi");
		client.join("lobby");
		client.part("lobby");
		assertEquals(List.of("user bob", "message hi", "join lobby", "part lobby"), told);
	}

	@Test
	void pingIsAnswered() {
		client.ping(record("first"));
		client.ping(record("second"));
		// Replying through a stored callback sends the reply at once; its callback id leads it to
		// the matching record.
		pings.get(0).onSuccess(null);
		// A Void failure value can only be null, and it arrives as null.
		pings.get(1).onFailure(null);
		assertEquals(List.of("first ok null", "second failed null"), told);
	}

	@Test
	void sendRepliesReachTheirOwnCallbackOnce() {
		service.send("a", record("a"));
		service.send("b", record("b"));
		// Answering b first shows that replies are matched by callback id, not by order.
		sends.get(1).onSuccess("second");
		sends.get(0).onSuccess("first");
		// The endpoint removes a callback on its first reply, so this second reply with the same
		// id is dropped.
		sends.get(0).onSuccess("again");
		assertEquals(List.of("b ok second", "a ok first"), told);
	}

	@Test
	void sendFailureCarriesMessageAndStackFrames() {
		List<Throwable> received = new ArrayList<>();
		Callback<String, Throwable> callback = new Callback<String, Throwable>() {
			@Override
			public void onSuccess(String result) {
			}

			@Override
			public void onFailure(Throwable error) {
				received.add(error);
			}
		};
		service.send("x", callback);
		Throwable failure = new Throwable("boom");
		sends.get(0).onFailure(failure);
		assertEquals("boom", received.get(0).getMessage());
		// Frames are compared by class, method, file and line, the four fields the stack frame
		// serializer carries.
		assertEquals(frames(failure), frames(received.get(0)));

		// A subclass that no map names still reaches the caller.
		service.send("y", callback);
		sends.get(1).onFailure(new IllegalStateException("unregistered"));
		assertEquals("unregistered", received.get(1).getMessage());
	}

	/**
	 * Turns each frame into a string of its four carried fields, so two traces can be compared
	 * with assertEquals.
	 */
	private static List<String> frames(Throwable throwable) {
		return Stream.of(throwable.getStackTrace())
				.map(f -> Arrays.asList(f.getClassName(), f.getMethodName(), f.getFileName(),
						f.getLineNumber()).toString())
				.collect(Collectors.toList());
	}

}
