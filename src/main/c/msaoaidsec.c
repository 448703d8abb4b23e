/* Stand-in for the OAID SDK's native security library, which App loads at start: it only has to
 * load, as no Java code calls into it. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
