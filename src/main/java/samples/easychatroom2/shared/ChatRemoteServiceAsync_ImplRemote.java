/*
 * Receiving side of the chat service: __invoke decodes endpoint 0 messages, calls send on the
 * object from getRemote(), and writes its outcome back. The reply carries a flag first: true then
 * the String result, or false then the Throwable. That is the layout ChatRemoteServiceAsync_Impl
 * decodes. Other endpoint ids fall through the switch with no effect.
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
import org.gwtproject.rpc.websockets.shared.impl.AbstractNoRemoteImpl;

@SuppressWarnings("SpellCheckingInspection")
public class ChatRemoteServiceAsync_ImplRemote extends
		AbstractNoRemoteImpl<ChatRemoteServiceAsync> implements Endpoint.NoRemoteEndpoint<ChatRemoteServiceAsync> {

	/**
	 * Serializer wiring that reads the text argument and writes either reply type.
	 */
	private final ChatRemoteServiceAsync_ImplRemoteSerializer s;

	public <S extends SerializationStreamWriter> ChatRemoteServiceAsync_ImplRemote(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		this(writerFactory, send, new ChatRemoteServiceAsync_ImplRemoteSerializer_Impl(), onMessage);
	}

	/**
	 * Lets one serializers object supply the TypeSerializer to super(...) and then be stored in s,
	 * as no field can be set before super runs.
	 */
	private <S extends SerializationStreamWriter> ChatRemoteServiceAsync_ImplRemote(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			ChatRemoteServiceAsync_ImplRemoteSerializer serializers,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		super(writerFactory, send, serializers.createSerializer(), onMessage);
		this.s = serializers;
	}


	@Override
	protected void __invoke(int endpointId, SerializationStreamReader reader)
			throws SerializationException {
		switch (endpointId) {
			case 0: {
				// The callback id precedes the text in the message, so it is read first; reversing
				// the reads would misparse both values.
				int callbackId = reader.readInt();
				getRemote()
						.send(s.readjava_lang_String(reader), new Callback<String, Throwable>() {
							@Override
							public void onSuccess(String o) {
								// For example, a call with callback id 5 is answered on endpoint
								// -5 with true followed by the String result.
								ChatRemoteServiceAsync_ImplRemote.this
										.__send(-callbackId, w -> {
											w.writeBoolean(true);
											s.writejava_lang_String(o, w);
										});
							}

							@Override
							public void onFailure(Throwable throwable) {
								// A failure writes false and then the whole Throwable through
								// writeObject, so its type must resolve to a registered signature.
								ChatRemoteServiceAsync_ImplRemote.this
										.__send(-callbackId, w -> {
											w.writeBoolean(false);
											s.writejava_lang_Throwable(throwable, w);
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
	public interface ChatRemoteServiceAsync_ImplRemoteSerializer {
		TypeSerializer createSerializer();

		void writejava_lang_String(String __o, SerializationStreamWriter w);

		void writejava_lang_Throwable(Throwable __o, SerializationStreamWriter w);

		String readjava_lang_String(SerializationStreamReader r);

	}

}
