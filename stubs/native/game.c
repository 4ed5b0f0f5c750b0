/*
 * Stand-in for the game's native (C++) library: it receives the purchase callback that the Java
 * side sends on the GL thread and reports it through android.util.Log.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_galrotix_fruitheroline_FruitHero_1EN_IAPSuccessCallBackAndroid(
    JNIEnv *env, jclass clazz, jstring productId, jstring purchaseToken) {
  const char *product = (*env)->GetStringUTFChars(env, productId, NULL);
  const char *token = (*env)->GetStringUTFChars(env, purchaseToken, NULL);
  jclass threadClass = (*env)->FindClass(env, "java/lang/Thread");
  jobject thread = (*env)->CallStaticObjectMethod(
      env, threadClass,
      (*env)->GetStaticMethodID(env, threadClass, "currentThread", "()Ljava/lang/Thread;"));
  jstring threadName = (*env)->CallObjectMethod(
      env, thread, (*env)->GetMethodID(env, threadClass, "getName", "()Ljava/lang/String;"));
  const char *threadChars = (*env)->GetStringUTFChars(env, threadName, NULL);
  char message[512];
  snprintf(message, sizeof message, "IAPSuccessCallBackAndroid %s %s on %s", product, token,
           threadChars);
  (*env)->ReleaseStringUTFChars(env, threadName, threadChars);
  (*env)->ReleaseStringUTFChars(env, productId, product);
  (*env)->ReleaseStringUTFChars(env, purchaseToken, token);

  jclass log = (*env)->FindClass(env, "android/util/Log");
  jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
  (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"),
                              (*env)->NewStringUTF(env, message));
}
