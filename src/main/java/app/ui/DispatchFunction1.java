/*
 * Wraps one payload and, by kind, forwards the single invoke argument to a matching operation.
 * These are placing one or several t0.V_2 items through t0.U_2.f, scaling a layer from an n.d_2
 * value, or passing an index, builder or list to kotlinx.serialization helpers. The payload's type
 * must match the kind, because each branch casts it without checking.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

public final class DispatchFunction1 implements R1.c_2 {
    public final int kind;
    public final Object payload;

    public DispatchFunction1(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                t0.U_2 scope = (t0.U_2) value;
                t0.U_2.f(scope, (t0.V_2) this.payload, 0, 0);
                return E1.H_2.a;
            case 1:
                e0.O_2 target = (e0.O_2) value;
                float floatValue = ((Number) ((n.d_2) this.payload).d()).floatValue();
                float fU = U.a_2.u(floatValue, 0.0f, 1.05f);
                // Clamping the value to 0..1.05 maps f into 0.92..1.004: 0 gives 0.92, 0.5 gives
                // 0.96 and 1.05 gives 1.004. The same f goes to both g and h, while a receives the
                // value clamped to 0..1.
                float f = 0.92f + (fU * 0.08f);
                e0.n0_2 layer = (e0.n0_2) target;
                layer.g(f);
                layer.h(f);
                layer.a(U.a_2.u(floatValue, 0.0f, 1.0f));
                return E1.H_2.a;
            case 2:
                t0.U_2 placementScope = (t0.U_2) value;
                int i = 0;
                // Places the items one after another, each shifted by the size of the previous ones
                for (t0.V_2 placeable : (ArrayList<t0.V_2>) this.payload) {
                    // The offset is the running sum of the earlier items' c fields. With c values
                    // of 10 and 20, the items land at 0, 10 and 30.
                    t0.U_2.f(placementScope, placeable, 0, i);
                    i += placeable.c;
                }
                return E1.H_2.a;
            case 3:
                int index = (Integer) value;
                return SerialDescriptorImpl.b((SerialDescriptorImpl) this.payload, index);
            case 4:
                return ObjectSerializer.a((ObjectSerializer) this.payload, (ClassSerialDescriptorBuilder) value);
            case 5:
                int elementIndex = (Integer) value;
                return PluginGeneratedSerialDescriptor.a((PluginGeneratedSerialDescriptor) this.payload, elementIndex);
            case 6:
                return TripleSerializer.a((TripleSerializer) this.payload, (ClassSerialDescriptorBuilder) value);
            default:
                return SerializersModuleCollector.DefaultImpls.a((KSerializer) this.payload, (List) value);
        }
    }
}
