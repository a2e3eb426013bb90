/*
 * Pixel work for the photo filters. Every function edits the ARGB int array in place; alpha is
 * kept as it is and each colour channel is clamped to 0..255.
 */
#include <jni.h>

static int clamp(float value) {
    if (value < 0) {
        return 0;
    }
    if (value > 255) {
        return 255;
    }
    return (int) value;
}

/* Adds value to each of red, green and blue. */
JNIEXPORT void JNICALL
Java_com_zentarix_textoverphoto_filters_NativeImageProcessor_doBrightness(JNIEnv *env, jclass clazz,
        jintArray pixels, jint value, jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int i;
    for (i = 0; i < width * height; i++) {
        int c = p[i];
        int r = clamp(((c >> 16) & 0xFF) + value);
        int g = clamp(((c >> 8) & 0xFF) + value);
        int b = clamp((c & 0xFF) + value);
        p[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Stretches each channel away from mid grey (128) by factor; below 1 flattens it. */
JNIEXPORT void JNICALL
Java_com_zentarix_textoverphoto_filters_NativeImageProcessor_doContrast(JNIEnv *env, jclass clazz,
        jintArray pixels, jfloat factor, jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int i;
    for (i = 0; i < width * height; i++) {
        int c = p[i];
        int r = clamp((((c >> 16) & 0xFF) - 128) * factor + 128);
        int g = clamp((((c >> 8) & 0xFF) - 128) * factor + 128);
        int b = clamp(((c & 0xFF) - 128) * factor + 128);
        p[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Moves each channel away from the pixel's luma by level: 0 gives grey, 1 leaves it as is. */
JNIEXPORT void JNICALL
Java_com_zentarix_textoverphoto_filters_NativeImageProcessor_doSaturation(JNIEnv *env, jclass clazz,
        jintArray pixels, jfloat level, jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int i;
    for (i = 0; i < width * height; i++) {
        int c = p[i];
        int r = (c >> 16) & 0xFF;
        int g = (c >> 8) & 0xFF;
        int b = c & 0xFF;
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        r = clamp(grey + (r - grey) * level);
        g = clamp(grey + (g - grey) * level);
        b = clamp(grey + (b - grey) * level);
        p[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Blends the colour (red, green, blue) over each pixel; alpha 0 leaves it, 1 replaces it. */
JNIEXPORT void JNICALL
Java_com_zentarix_textoverphoto_filters_NativeImageProcessor_doColorOverlay(JNIEnv *env, jclass clazz,
        jintArray pixels, jint red, jint green, jint blue, jfloat alpha, jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int i;
    for (i = 0; i < width * height; i++) {
        int c = p[i];
        int r = clamp(((c >> 16) & 0xFF) * (1 - alpha) + red * alpha);
        int g = clamp(((c >> 8) & 0xFF) * (1 - alpha) + green * alpha);
        int b = clamp((c & 0xFF) * (1 - alpha) + blue * alpha);
        p[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}
