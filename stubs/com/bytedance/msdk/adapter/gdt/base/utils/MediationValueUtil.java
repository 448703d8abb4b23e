// Stand-in for the GroMore mediation bridge protocol that the GDT adapter plugs into; GroMore
// itself is not here.
package com.bytedance.msdk.adapter.gdt.base.utils;

public final class MediationValueUtil {
    public static <T> T objectValue(Object value, Class<T> type, T fallback) {
        return type.isInstance(value) ? type.cast(value) : fallback;
    }
}
