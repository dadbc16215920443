/*
 * Adds only a type parameter to the base endpoint. The constructor passes the writer factory, send
 * consumer, type serializer and message hook straight through, and the base constructor registers
 * this endpoint's handler with onMessage before it returns.
 */
package org.gwtproject.rpc.websockets.shared.impl;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * The calling end of a remote service; R is the endpoint at the other end.
 */
public abstract class AbstractRemoteServiceImpl<R> extends AbstractEndpointImpl {

	protected <S extends SerializationStreamWriter> AbstractRemoteServiceImpl(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			TypeSerializer serializer,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		super(writerFactory, send, serializer, onMessage);
	}

}
