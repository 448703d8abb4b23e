// Stand-in for the Tencent GDT ad SDK, which no registry serves and no ad network answers here:
// a load is answered with no fill (code 5004) at once.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "AdError " + errorCode + " " + errorMsg;
    }
}
