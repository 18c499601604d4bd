package fun.harshit.keelnotes.data;

import R1.c_2;

import java.util.Map;

/** Function1 lambdas dispatched on a small kind tag. */
public final class SerializerDispatch implements c_2 {
    public final int kind;

    public SerializerDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // Each kind value picks one fixed target. Any kind outside 0 to 6, negatives included,
        // falls to the map-entry branch rather than failing.
        switch (kind) {
            case 0:
                // p1 is cast separately in each branch, so an argument of the wrong type for the
                // kind throws ClassCastException only when invoked.
                return TopicCodec.configureJson((kotlinx.serialization.json.JsonBuilder) p1);
            case 1:
                return ((TopicStore.Companion) null).orderKey((Topic) p1);
            case 2:
                return ((TopicStore.Companion) null).nameKey((Topic) p1);
            case 3:
                return ((TopicStore.Companion) null).idKey((Topic) p1);
            case 4:
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.a((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) p1);
            case 5:
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.b((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) p1);
            case 6:
                return kotlinx.serialization.json.JsonElementSerializer.a((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) p1);
            default:
                return kotlinx.serialization.json.JsonObject.a((Map.Entry) p1);
        }
    }
}
