// Stand-in for the GroMore mediation bridge protocol that the GDT adapter plugs into; GroMore
// itself is not here.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet values, Class<T> valueType);
    ValueSet values();
}
