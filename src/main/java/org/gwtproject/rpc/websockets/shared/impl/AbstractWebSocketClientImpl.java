package org.gwtproject.rpc.websockets.shared.impl;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * An endpoint that sends C calls and hands the S calls it receives to the server set here.
 */
public abstract class AbstractWebSocketClientImpl<C, S> extends AbstractEndpointImpl {
	/**
	 * Null until setServer. Here S is the type received, while C is the type this endpoint sends.
	 * The example sets it before any message.
	 */
	private S server;

	protected <W extends SerializationStreamWriter> AbstractWebSocketClientImpl(
			Function<TypeSerializer, W> writerFactory, Consumer<W> send,
			TypeSerializer serializer,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		super(writerFactory, send, serializer, onMessage);
	}

	public void setServer(S server) {
		this.server = server;
	}

	public S getServer() {
		return server;
	}

}
