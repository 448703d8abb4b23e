package com.ralterix.android.sysinfo

/**
 * CPU data from the cpuinfo-libs JNI library, which App loads before calling initLibrary.
 */
object CpuDataNativeProvider {
    /** True when the native side found the device's processors. */
    @JvmStatic
    external fun initLibrary(): Boolean
}
