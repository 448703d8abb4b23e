// Stand-in for XXPermissions' OnPermissionCallback (JitPack only, under its shrunk name j4.f):
// the result of a permission request made through permission.PermissionUtils.
package j4;

import java.util.List;

public interface f {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
