/* Stand-in for the cocos2d-x engine's native library: each CFunction native prints what it received to stderr. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject err = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/io/PrintStream"),
            "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_solsario_catandmouse_CFunction_PayBack(JNIEnv *env, jclass cls) {
    say(env, "PayBack");
}

JNIEXPORT void JNICALL Java_com_solsario_catandmouse_CFunction_PaySuccess(JNIEnv *env, jclass cls, jint payIndex) {
    char line[32];
    snprintf(line, sizeof line, "PaySuccess %d", payIndex);
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_solsario_catandmouse_CFunction_DialogOkClick(JNIEnv *env, jclass cls, jint nID, jint nType) {
    char line[48];
    snprintf(line, sizeof line, "DialogOkClick %d %d", nID, nType);
    say(env, line);
}
