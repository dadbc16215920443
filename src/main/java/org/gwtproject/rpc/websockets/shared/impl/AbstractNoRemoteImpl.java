/*
 * Adds a settable remote to an endpoint, kept in a plain field. The base constructor has already
 * registered the message handler before the field can be set. In the example and the tests,
 * setRemote runs before any call is sent.
 */
package org.gwtproject.rpc.websockets.shared.impl;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * The receiving end of a one-way service; the remote set here answers its calls.
 */
public abstract class AbstractNoRemoteImpl<R> extends AbstractEndpointImpl {
	/**
	 * Null until setRemote is called.
	 */
	private R remote;

	protected <W extends SerializationStreamWriter> AbstractNoRemoteImpl(
			Function<TypeSerializer, W> writerFactory, Consumer<W> send,
			TypeSerializer serializer,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		super(writerFactory, send, serializer, onMessage);
	}

	public void setRemote(R remote) {
		this.remote = remote;
	}

	public R getRemote() {
		return remote;
	}

}
