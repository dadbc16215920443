/*
 * Maps each type name the calling side of the chat service can handle to its field serializer.
 * Throwable and its stack trace types get ReadOnlyInstantiate variants because this side only
 * reads Throwables, from failure replies. They mirror the WriteOnly entries of the receiving
 * side's table.
 */
package samples.easychatroom2.shared;

import java.util.HashMap;
import java.util.Map;

import org.gwtproject.rpc.serialization.api.CHAR_ArrayRank_1_FieldSerializer;
import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.impl.TypeSerializerImpl;

public class ChatRemoteServiceAsync_ImplSerializer_TypeSerializer extends
		TypeSerializerImpl {
	private static final Map<String, FieldSerializer> fieldSerializer;

	static {
		fieldSerializer = new HashMap<String, FieldSerializer>();
		fieldSerializer
				.put("char[]", new CHAR_ArrayRank_1_FieldSerializer.WriteInstantiateReadInstantiate());
		fieldSerializer.put("java.lang.StackTraceElement",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.StackTraceElement_FieldSerializer.ReadOnlyInstantiate());
		fieldSerializer.put("java.lang.StackTraceElement[]",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.StackTraceElement_ArrayRank_1_FieldSerializer.ReadOnlyInstantiate());
		fieldSerializer.put("java.lang.Throwable",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.Throwable_FieldSerializer.ReadOnlyInstantiate());
		fieldSerializer.put("java.lang.String",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.String_FieldSerializer.WriteInstantiateReadInstantiate());
	}

	@Override
	protected FieldSerializer serializer(String typeName) {
		// An unregistered name raises IllegalArgumentException carrying that name, and because the
		// mapping function never returns, the map is never modified.
		return fieldSerializer.computeIfAbsent(typeName, name -> {
			throw new IllegalArgumentException(name);
		});
	}

}
