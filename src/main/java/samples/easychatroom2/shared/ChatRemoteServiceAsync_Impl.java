/*
 * Calling side of the chat service: send writes the text under endpoint 0 and registers a reading
 * callback. That callback decodes the reply as a String on success or a Throwable on failure. The
 * id and decode types must match ChatRemoteServiceAsync_ImplRemote, which handles endpoint 0 and
 * writes those same types back.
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
import org.gwtproject.rpc.websockets.shared.Endpoint;
import org.gwtproject.rpc.websockets.shared.impl.AbstractEndpointImpl;
import org.gwtproject.rpc.websockets.shared.impl.AbstractRemoteServiceImpl;

@SuppressWarnings("SpellCheckingInspection")
public class ChatRemoteServiceAsync_Impl extends
		AbstractRemoteServiceImpl<Endpoint.NoRemoteEndpoint<ChatRemoteServiceAsync>> implements
		ChatRemoteServiceAsync {

	/**
	 * Serializer wiring for the text argument and both reply types; the same object supplied the
	 * TypeSerializer given to super.
	 */
	private final ChatRemoteServiceAsync_ImplSerializer s;

	public <S extends SerializationStreamWriter> ChatRemoteServiceAsync_Impl(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		this(writerFactory, send, new ChatRemoteServiceAsync_ImplSerializer_Impl(), onMessage);
	}

	/**
	 * One serializers object feeds createSerializer() into super(...) and is then kept in s; it
	 * arrives as a parameter because nothing can be assigned before super runs.
	 */
	private <S extends SerializationStreamWriter> ChatRemoteServiceAsync_Impl(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			ChatRemoteServiceAsync_ImplSerializer serializers,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		super(writerFactory, send, serializers.createSerializer(), onMessage);
		this.s = serializers;
	}

	@Override
	public void send(String text, Callback<String, Throwable> callback) {
		__send(0, w -> s.writejava_lang_String(text, w), new AbstractEndpointImpl.ReadingCallback<String, Throwable>() {
			@Override
			public void success(SerializationStreamReader reader) {
				callback.onSuccess(s.readjava_lang_String(reader));
			}

			@Override
			public void failure(SerializationStreamReader reader) {
				// The failure reply carries a whole Throwable decoded through readObject, unlike
				// the plain String of the success case.
				callback.onFailure(s.readjava_lang_Throwable(reader));
			}
		});
	}

	/**
	 * The body is empty, so every incoming endpoint id is ignored on this side.
	 */
	@Override
	protected void __invoke(int endpointId, SerializationStreamReader reader)
			throws SerializationException {
	}

	@Override
	protected void __onError(Throwable throwable) {
	}

	@SerializationWiring
	public interface ChatRemoteServiceAsync_ImplSerializer {
		TypeSerializer createSerializer();

		void writejava_lang_String(String __o, SerializationStreamWriter w);

		String readjava_lang_String(SerializationStreamReader r);

		Throwable readjava_lang_Throwable(SerializationStreamReader r);

	}

}
