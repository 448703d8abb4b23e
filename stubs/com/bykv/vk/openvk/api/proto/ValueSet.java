// Stand-in for the GroMore mediation bridge protocol that the GDT adapter plugs into; GroMore
// itself is not here.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
}
