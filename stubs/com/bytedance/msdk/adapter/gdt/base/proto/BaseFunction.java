// Stand-in for the GroMore mediation bridge protocol that the GDT adapter plugs into; GroMore
// itself is not here.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public abstract class BaseFunction {
    public abstract <T> T applyFunction(int type, SparseArray<Object> values, Class<T> valueType);
}
