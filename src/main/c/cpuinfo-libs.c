/* Native side of com.ralterix.android.sysinfo.CpuDataNativeProvider. */
#include <jni.h>
#include <unistd.h>

/* Reads the processor count; initialisation succeeds when at least one core is found. */
JNIEXPORT jboolean JNICALL
Java_com_ralterix_android_sysinfo_CpuDataNativeProvider_initLibrary(JNIEnv *env, jclass cls) {
    return sysconf(_SC_NPROCESSORS_CONF) > 0 ? JNI_TRUE : JNI_FALSE;
}
