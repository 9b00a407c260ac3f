/* Stand-in for libcocos2dlua.so, the engine with the game's scripts. */
#include <jni.h>
#define F(name, ...) JNIEXPORT void JNICALL Java_com_games_GameLibLua_JniCommon_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)

static jobject activity;

F(init, jobject a) { activity = (*env)->NewGlobalRef(env, a); }
F(nativeEndGame) {
	if (activity)
		(*env)->CallVoidMethod(env, activity, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, activity), "finish", "()V"));
}
F(onDestroy) { (*env)->DeleteGlobalRef(env, activity); activity = NULL; }
F(onPause) {}
F(onResume) {}
F(onActivityResult, jint request, jint result, jobject data) {}
