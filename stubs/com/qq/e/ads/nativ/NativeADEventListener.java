// Stand-in for the Tencent GDT ad SDK, which no registry serves and no ad network answers here:
// a load is answered with no fill (code 5004) at once.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();
    void onADClicked();
    void onADError(AdError error);
    void onADStatusChanged();
}
