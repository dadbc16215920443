/*
 * Sends a chat client's say, join, part and ping calls to the peer as numbered messages, and
 * routes the peer's incoming login and say messages to the local server object. Each outgoing call
 * writes its arguments through s under a fixed endpoint id. ChatServer_Impl's __invoke reads those
 * arguments back in the same order, so the ids and argument order must match on both ends.
 */
package samples.easychatroom2.shared;

import com.google.gwt.user.client.rpc.SerializationException;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.SerializationWiring;
import org.gwtproject.rpc.serialization.api.TypeSerializer;
import org.gwtproject.rpc.websockets.shared.Callback;
import org.gwtproject.rpc.websockets.shared.impl.AbstractEndpointImpl;
import org.gwtproject.rpc.websockets.shared.impl.AbstractWebSocketClientImpl;

@SuppressWarnings("SpellCheckingInspection")
public class ChatClient_Impl extends AbstractWebSocketClientImpl<ChatClient, ChatServer> implements ChatClient {

	/**
	 * Serializer wiring for every argument and reply read or written here.
	 */
	private final ChatClient_ImplSerializer s;

	public <S extends SerializationStreamWriter> ChatClient_Impl(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		this(writerFactory, send, new ChatClient_ImplSerializer_Impl(), onMessage);
	}

	/**
	 * Takes the serializers as a parameter so one object can both feed createSerializer() into
	 * super(...) and be stored in s, since no field can be set before the superclass constructor
	 * runs.
	 */
	private <S extends SerializationStreamWriter> ChatClient_Impl(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			ChatClient_ImplSerializer serializers,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		super(writerFactory, send, serializers.createSerializer(), onMessage);
		this.s = serializers;
	}

	@Override
	public void say(String user, String message) {
		// Endpoint 0 on the other side reads two strings in sequence, so user must be written
		// before message.
		__send(0, w -> {
			s.writejava_lang_String(user, w);
			s.writejava_lang_String(message, w);
		});
	}

	@Override
	public void join(String room) {
		__send(1, w -> s.writejava_lang_String(room, w));
	}

	@Override
	public void part(String room) {
		__send(2, w -> s.writejava_lang_String(room, w));
	}

	@Override
	public void ping(Callback<Void, Void> cb) {
		// Ping has no arguments, so nothing is written; the reading callback decodes a Void for
		// both outcomes.
		__send(3, w -> {

		}, new AbstractEndpointImpl.ReadingCallback<Void, Void>() {
			@Override
			public void success(SerializationStreamReader reader) {
				cb.onSuccess(ChatClient_Impl.this.s.readjava_lang_Void(reader));
			}

			@Override
			public void failure(SerializationStreamReader reader) {
				cb.onFailure(ChatClient_Impl.this.s.readjava_lang_Void(reader));
			}
		});
	}

	@Override
	protected void __invoke(int endpointId, SerializationStreamReader reader)
			throws SerializationException {
		switch (endpointId) {
			case 0: {
				// The caller's callback id precedes the arguments in the message, so it must be
				// read first.
				int callbackId = reader.readInt();
				getServer().login(s.readjava_lang_String(reader), new Callback<Void, String>() {
					@Override
					public void onSuccess(Void o) {
						// The reply goes to -callbackId with true and then the Void result. A
						// failure instead writes false and then the error string, the order the
						// caller decodes.
						ChatClient_Impl.this
								.__send(-callbackId, w -> {
									w.writeBoolean(true);
									s.writejava_lang_Void(o, w);
								});
					}

					@Override
					public void onFailure(String error) {
						ChatClient_Impl.this
								.__send(-callbackId, w -> {
									w.writeBoolean(false);
									s.writejava_lang_String(error, w);
								});
					}
				});
			}
			break;
			case 1:
				getServer().say(s.readjava_lang_String(reader));
				break;
		}
	}

	@Override
	protected void __onError(Throwable throwable) {
	}

	@SerializationWiring
	public interface ChatClient_ImplSerializer {
		TypeSerializer createSerializer();

		void writejava_lang_String(String __o, SerializationStreamWriter w);

		void writejava_lang_Void(Void __o, SerializationStreamWriter w);

		Void readjava_lang_Void(SerializationStreamReader r);

		String readjava_lang_String(SerializationStreamReader r);

	}

}
