// Stand-in for the Tencent GDT ad SDK, which no registry serves and no ad network answers here:
// a load is answered with no fill (code 5004) at once; extra user data is neither kept nor sent.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    public static void setExtraUserData(Map<String, String> data) {
    }
}
