/*
 * Sends a chat server's login and say calls to the peer, and routes the peer's incoming say, join,
 * part and ping messages to the local client object. Outgoing ids must match those
 * ChatClient_Impl's __invoke reads, and incoming ids 0 to 3 mirror those ChatClient_Impl sends.
 * Replies to callback calls go out on the negated callback id as a success flag followed by the
 * value.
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
import org.gwtproject.rpc.websockets.shared.impl.AbstractWebSocketServerImpl;

@SuppressWarnings("SpellCheckingInspection")
public class ChatServer_Impl extends AbstractWebSocketServerImpl<ChatServer, ChatClient> implements
		ChatServer {

	/**
	 * Serializer wiring for every argument and reply read or written here.
	 */
	private final ChatServer_ImplSerializer s;

	public <S extends SerializationStreamWriter> ChatServer_Impl(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		this(writerFactory, send, new ChatServer_ImplSerializer_Impl(), onMessage);
	}

	/**
	 * Receives the serializers so one object can both give createSerializer() to super(...) and be
	 * kept in s.
	 */
	private <S extends SerializationStreamWriter> ChatServer_Impl(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			ChatServer_ImplSerializer serializers,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		super(writerFactory, send, serializers.createSerializer(), onMessage);
		this.s = serializers;
	}

	@Override
	public void login(String user, Callback<Void, String> cb) {
		// The reading callback decodes a Void on success and a String error on failure, the types
		// ChatClient_Impl writes after its flag.
		__send(0, w -> s.writejava_lang_String(user, w), new AbstractEndpointImpl.ReadingCallback<Void, String>() {
			@Override
			public void success(SerializationStreamReader reader) {
				cb.onSuccess(ChatServer_Impl.this.s.readjava_lang_Void(reader));
			}

			@Override
			public void failure(SerializationStreamReader reader) {
				cb.onFailure(ChatServer_Impl.this.s.readjava_lang_String(reader));
			}
		});
	}

	@Override
	public void say(String message) {
		__send(1, w -> s.writejava_lang_String(message, w));
	}


	@Override
	protected void __invoke(int endpointId, SerializationStreamReader reader)
			throws SerializationException {
		switch (endpointId) {
			case 0:
				// Java evaluates arguments left to right, so the first string read becomes user
				// and the second becomes message, the order ChatClient_Impl wrote them.
				getClient()
						.say(s.readjava_lang_String(reader), s.readjava_lang_String(reader));
				break;
			case 1:
				getClient().join(s.readjava_lang_String(reader));
				break;
			case 2:
				getClient().part(s.readjava_lang_String(reader));
				break;
			case 3: {
				// The callback id comes before any arguments in the message, so it is read first
				// even though ping has none.
				int callbackId = reader.readInt();
				getClient().ping(new Callback<Void, Void>() {
					@Override
					public void onSuccess(Void o) {
						// For example, callback id 7 is answered on endpoint -7 with true followed
						// by the Void result; a failure writes false and a Void instead.
						ChatServer_Impl.this
								.__send(-callbackId, w -> {
									w.writeBoolean(true);
									s.writejava_lang_Void(o, w);
								});
					}

					@Override
					public void onFailure(Void error) {
						ChatServer_Impl.this
								.__send(-callbackId, w -> {
									w.writeBoolean(false);
									s.writejava_lang_Void(error, w);
								});
					}
				});
			}
			break;
		}
	}

	@Override
	protected void __onError(Throwable throwable) {
	}

	@SerializationWiring
	public interface ChatServer_ImplSerializer {
		TypeSerializer createSerializer();

		void writejava_lang_String(String __o, SerializationStreamWriter w);

		void writejava_lang_Void(Void __o, SerializationStreamWriter w);

		Void readjava_lang_Void(SerializationStreamReader r);

		String readjava_lang_String(SerializationStreamReader r);

	}

}
