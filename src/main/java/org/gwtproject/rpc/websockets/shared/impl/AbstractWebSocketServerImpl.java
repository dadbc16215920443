package org.gwtproject.rpc.websockets.shared.impl;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * An endpoint that sends S calls and hands the C calls it receives to the client set here.
 */
public abstract class AbstractWebSocketServerImpl<S, C> extends AbstractEndpointImpl {
	/**
	 * Null until setClient. Here C is the type received, while S is the type this endpoint sends.
	 * The example sets it before any message.
	 */
	private C client;

	protected <W extends SerializationStreamWriter> AbstractWebSocketServerImpl(
			Function<TypeSerializer, W> writerFactory, Consumer<W> send,
			TypeSerializer serializer,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		super(writerFactory, send, serializer, onMessage);
	}

	public void setClient(C client) {
		this.client = client;
	}

	public C getClient() {
		return client;
	}

}
