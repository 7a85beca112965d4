/* The app's native library: the server addresses the app calls. API_BASE is set by the build
 * (Maven property api.base) and ends in "/"; the API paths ("api/...") are appended to it. */
#include <jni.h>

#ifndef API_BASE
#define API_BASE "http://127.0.0.1:8765/"
#endif

#define URL_FN(name, value) \
    JNIEXPORT jstring JNICALL Java_com_velrovan_programsinc_programsinkotlin_##name(JNIEnv *env, jobject thiz) { \
        (void) thiz; return (*env)->NewStringUTF(env, value); }

URL_FN(getLiveApi, API_BASE)
URL_FN(getAdsManager, API_BASE)
URL_FN(legal, API_BASE "legal")
URL_FN(aboutUs, API_BASE "aboutus")
URL_FN(feedback, API_BASE "feedback?device_id=")
