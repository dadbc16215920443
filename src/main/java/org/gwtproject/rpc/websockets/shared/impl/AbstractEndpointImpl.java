package org.gwtproject.rpc.websockets.shared.impl;

import com.google.gwt.user.client.rpc.SerializationException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * Base of every endpoint. A message starts with an int: 0 or more is a method id for __invoke,
 * below 0 is the reply to the call that sent callback id -n, read by that call's ReadingCallback.
 */
public abstract class AbstractEndpointImpl {
	private final Consumer<Body> sender;
	/**
	 * Pending calls by callback id. An entry is removed when its reply arrives, so a second reply
	 * for the same id is dropped.
	 */
	private final Map<Integer, ReadingCallback<?, ?>> callbacks = new ConcurrentHashMap<>();
	/**
	 * Incremented before use, so ids start at 1 and -id is negative. A callback id of 0 would be
	 * read as method id 0.
	 */
	private final AtomicInteger lastCallbackId = new AtomicInteger();

	protected <S extends SerializationStreamWriter> AbstractEndpointImpl(
			Function<TypeSerializer, S> writerFactory, Consumer<S> send,
			TypeSerializer serializer,
			BiConsumer<Consumer<SerializationStreamReader>, TypeSerializer> onMessage) {
		// Each message gets a fresh writer. A SerializationException while writing becomes
		// unchecked, and then nothing is sent.
		this.sender = body -> {
			S writer = writerFactory.apply(serializer);
			try {
				body.write(writer);
			} catch (SerializationException e) {
				throw new IllegalStateException(e);
			}
			send.accept(writer);
		};
		// Registers this endpoint's handler with the transport, together with the serializer its
		// readers need.
		onMessage.accept(this::__onMessage, serializer);
	}

	protected void __send(int id, Body body) {
		sender.accept(w -> {
			// Every message starts with this int, which __onMessage reads first.
			w.writeInt(id);
			body.write(w);
		});
	}

	protected void __send(int id, Body body, ReadingCallback<?, ?> callback) {
		// Registered before sending: the reply may arrive while send still runs.
		int callbackId = lastCallbackId.incrementAndGet();
		callbacks.put(callbackId, callback);
		__send(id, w -> {
			// The reply starts with this id negated, so call 3 is answered by a message starting
			// with -3.
			w.writeInt(callbackId);
			body.write(w);
		});
	}

	private void __onMessage(SerializationStreamReader reader) {
		try {
			int id = reader.readInt();
			if (id >= 0) {
				__invoke(id, reader);
				return;
			}
			// remove, not get: the callback runs at most once, and an unknown or already answered
			// id is ignored.
			ReadingCallback<?, ?> callback = callbacks.remove(-id);
			if (callback == null) {
				return;
			}
			// Reply layout: a success flag, then whatever the callback reads.
			if (reader.readBoolean()) {
				callback.success(reader);
			} else {
				callback.failure(reader);
			}
		} catch (SerializationException e) {
			// Read errors go to the subclass instead of back to the transport.
			__onError(e);
		}
	}

	protected abstract void __invoke(int endpointId, SerializationStreamReader reader)
			throws SerializationException;

	protected abstract void __onError(Throwable throwable);

	/**
	 * Writes the arguments of one message.
	 */
	public interface Body {
		void write(SerializationStreamWriter writer) throws SerializationException;

	}

	/**
	 * Reads the reply to one call, after its success flag.
	 */
	public abstract static class ReadingCallback<T, F> {
		public abstract void success(SerializationStreamReader reader);

		public abstract void failure(SerializationStreamReader reader);

	}

}
