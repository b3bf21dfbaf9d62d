/*
 * Stand-in for the box's native key library BraneTo_Movie_JNI, which can't be had here.
 * It returns a made-up 32-character AES key and a made-up 16-byte IV, whatever the argument;
 * it is no copy of the real library and decodes nothing. The stand-in server (stubs/server)
 * decrypts the app's secureKey header with the same pair, read through this library.
 */
#include <jni.h>

static const char STUB_KEY[] = "StandInKey-0123456789-abcdefghij";
static const jbyte STUB_IV[16] = { 'S', 't', 'a', 'n', 'd', '-', 'I', 'n', '-', 'I', 'V', '-', '0', '0', '0', '1' };

JNIEXPORT jstring JNICALL
Java_com_braneto_movie_Security_BraneTo_1Movie_1JNI_GetSecurityKey(JNIEnv *env, jobject self, jint key)
{
    return (*env)->NewStringUTF(env, STUB_KEY);
}

JNIEXPORT jbyteArray JNICALL
Java_com_braneto_movie_Security_BraneTo_1Movie_1JNI_GetSecurityIV(JNIEnv *env, jobject self, jint iv)
{
    jbyteArray result = (*env)->NewByteArray(env, 16);
    (*env)->SetByteArrayRegion(env, result, 0, 16, STUB_IV);
    return result;
}
