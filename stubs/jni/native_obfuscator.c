/* Stand-in for libnative_obfuscator.so, the native half of com.lanbelix.n.obfuscation.TerraObfuscator,
 * which is not in the tree. It decodes and encodes nothing: each call returns its input string unchanged. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_lanbelix_n_obfuscation_TerraObfuscator_admobDecode(JNIEnv *env, jobject self, jstring input, jobject context) {
    return input;
}

JNIEXPORT jstring JNICALL
Java_com_lanbelix_n_obfuscation_TerraObfuscator_process(JNIEnv *env, jobject self, jstring input, jint mode, jstring argument) {
    return input;
}

JNIEXPORT jstring JNICALL
Java_com_lanbelix_n_obfuscation_TerraObfuscator_processLight(JNIEnv *env, jobject self, jstring input, jint mode, jstring argument) {
    return input;
}
