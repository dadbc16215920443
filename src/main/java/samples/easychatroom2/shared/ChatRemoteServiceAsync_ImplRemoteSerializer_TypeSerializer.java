/*
 * Maps each type name the receiving side of the chat service can serialize to its field
 * serializer. Throwable and its stack trace types get WriteOnly variants because this side writes
 * Throwables and never reads them.
 */
package samples.easychatroom2.shared;

import java.util.HashMap;
import java.util.Map;

import org.gwtproject.rpc.serialization.api.CHAR_ArrayRank_1_FieldSerializer;
import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.impl.TypeSerializerImpl;

public class ChatRemoteServiceAsync_ImplRemoteSerializer_TypeSerializer extends
		TypeSerializerImpl {
	private static final Map<String, FieldSerializer> fieldSerializer;

	static {
		fieldSerializer = new HashMap<String, FieldSerializer>();
		fieldSerializer
				.put("char[]", new CHAR_ArrayRank_1_FieldSerializer.WriteInstantiateReadInstantiate());
		fieldSerializer.put("java.lang.String",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.String_FieldSerializer.WriteInstantiateReadInstantiate());
		fieldSerializer.put("java.lang.StackTraceElement",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.StackTraceElement_FieldSerializer.WriteOnly());
		fieldSerializer.put("java.lang.StackTraceElement[]",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.StackTraceElement_ArrayRank_1_FieldSerializer.WriteOnly());
		fieldSerializer.put("java.lang.Throwable",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.Throwable_FieldSerializer.WriteOnly());
	}

	/**
	 * The loop always ends: at the latest it reaches Object, which fails the Throwable test. An
	 * IllegalStateException tries RuntimeException, then Exception, then Throwable, stopping at
	 * the first whose signature is a key.
	 */
	@Override
	public String getSerializationSignature(Class<?> clazz) {
		// A Throwable subclass that no entry names is sent as its nearest Throwable type that one does.
		while (Throwable.class.isAssignableFrom(clazz)
				&& !fieldSerializer.containsKey(super.getSerializationSignature(clazz))) {
			clazz = clazz.getSuperclass();
		}
		return super.getSerializationSignature(clazz);
	}

	@Override
	protected FieldSerializer serializer(String typeName) {
		// An unregistered name makes the mapping function throw IllegalArgumentException carrying
		// that name, and the map stays unchanged.
		return fieldSerializer.computeIfAbsent(typeName, name -> {
			throw new IllegalArgumentException(name);
		});
	}

}
