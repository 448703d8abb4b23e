// Stand-in for the Tencent GDT ad SDK, which no registry serves and no ad network answers here:
// a load is answered with no fill (code 5004) at once.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, String> EXTRA_USER_DATA = new HashMap<>();

    public static void setExtraUserData(Map<String, String> data) {
        EXTRA_USER_DATA.putAll(data);
    }
}
