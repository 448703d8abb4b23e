// Stand-in for the GroMore mediation bridge protocol that the GDT adapter plugs into; GroMore
// itself is not here.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;
import java.util.function.Function;

public final class BridgeWrapper {
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> covertToFunction(Object bridge) {
        if (bridge instanceof Function) {
            return (Function<SparseArray<Object>, Object>) bridge;
        }
        return null;
    }
}
