/*
 * Gathers app-wide constants: language codes, the storage folder and the path of the temporary
 * main photo, a language key, the file provider authority, ad unit ids, app package names, and a
 * list of background colours. FOLDER_PATH and MAIN_PHOTO_PATH are built from Environment's
 * external storage directory, so both share one root that is fixed when the class loads.
 */
package com.zentarix.textoverphoto.utility;

import android.os.Environment;

public class AppMideaConstant {
    //language codes
    public static final String ENGLISH_CODE = "en";
    public static final String SPANISH_CODE = "es";
    public static final String FRENCH_CODE = "fr";
    public static final String TURKEY_CODE = "tr";
    public static final String PORTUGUESE_CODE = "pt";

    //folders
    public static final String FOLDER_APP = "TextToPhotos";
    /**
     * Name of the subfolder under FOLDER_PATH that holds the working copy of the main photo.
     */
    public static final String FOLDER_TEMP = ".TEMP";
    /**
     * Evaluated once, when the class loads.
     */
    public static final String FOLDER_PATH = Environment.getExternalStorageDirectory().toString() + "/" + FOLDER_APP;
    /**
     * A literal path, not built from the external storage directory, so it need not match
     * FOLDER_PATH on a given device.
     */
    public static final String PATH_FOLDER_LOCATION = "/Storage/" + FOLDER_APP;
    public static final String MAIN_PHOTO = "photo_main.png";
    /**
     * Resolves to the root plus "/TextToPhotos/.TEMP/photo_main.png". For example, a root of
     * "/storage/emulated/0" gives "/storage/emulated/0/TextToPhotos/.TEMP/photo_main.png".
     */
    public static final String MAIN_PHOTO_PATH = FOLDER_PATH + "/" + FOLDER_TEMP + "/" + MAIN_PHOTO;

    //keys
    public static final String LANGUAGE_CODE = "language_code";

    //file provider
    public static final String AUTHORITY = "com.zentarix.textoverphoto.fileprovider";
    //Fan key
    public static final String FAN_INTERSTITIAL_ID = "YOUR_FAN_INTERSTITIAL_ID";
    public static final String FAN_NATIVE_ID_HOME = "YOUR_FAN_NATIVE_ID_HOME";
    public static final String FAN_NATIVE_BANNER_ID_GALLERY = "YOUR_FAN_NATIVE_BANNER_ID_GALLERY";
    public static final String FAN_NATIVE_BANNER_ID_MY_ALBUM = "YOUR_FAN_NATIVE_BANNER_ID_MY_ALBUM";

    //Admob
    public static final String ADMOB_BANNER_ID = "";
    public static final String ADMOB_BANNER_TEST = "";
    public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String ADMOB_INTERSTITIAL_TEST = "";
    public static final String ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_ID";
    public static final String ADMOB_NATIVE_TEST = "";
    //id apk
    public static final String ID_WHATSAPP = "com.whatsapp";
    /**
     * Android application package names, each the id an app is installed under.
     */
    public static final String ID_MESSENGER = "com.facebook.orca";
    public static final String ID_FACEBOOK = "com.facebook.katana";
    public static final String ID_INSTAGRAM = "com.instagram.android";
    public static final String ID_GMAIL = "com.google.android.gm";
    public static final String ID_YOUTUBE = "com.google.android.youtube";


    /**
     * Index 0 holds the word "header", not a colour, so code that parses entries with
     * Color.parseColor must start at index 1 or it will throw IllegalArgumentException. The other
     * 71 entries are "#RRGGBB" strings: six greys first, then thirteen runs of five shades each.
     */
    public static final String[] COLLAGE_COLOR_BKG = new String[]{
            "header",
            "#FFFFFF",
            "#F5F5F5",
            "#E0E0E0",
            "#9E9E9E",
            "#616161",
            "#212121",
            "#FFF9C4",
            "#FFF176",
            "#FFEB3B",
            "#FBC02D",
            "#F57F17",
            "#FFECB3",
            "#FFD54F",
            "#FFC107",
            "#FFA000",
            "#FF6F00",
            "#FFCCBC",
            "#FF8A65",
            "#FF5722",
            "#E64A19",
            "#BF360C",
            "#F0F4C3",
            "#DCE775",
            "#CDDC39",
            "#AFB42B",
            "#827717",
            "#DCEDC8",
            "#AED581",
            "#8BC34A",
            "#689F38",
            "#33691E",
            "#C8E6C9",
            "#81C784",
            "#4CAF50",
            "#388E3C",
            "#1B5E20",
            "#B2DFDB",
            "#4DB6AC",
            "#009688",
            "#00796B",
            "#004D40",
            "#B2EBF2",
            "#4DD0E1",
            "#00BCD4",
            "#0097A7",
            "#006064",
            "#BBDEFB",
            "#64B5F6",
            "#2196F3",
            "#1976D2",
            "#0D47A1",
            "#C5CAE9",
            "#7986CB",
            "#3F51B5",
            "#303F9F",
            "#1A237E",
            "#D1C4E9",
            "#9575CD",
            "#673AB7",
            "#512DA8",
            "#311B92",
            "#E1BEE7",
            "#BA68C8",
            "#9C27B0",
            "#7B1FA2",
            "#4A148C",
            "#F8BBD0",
            "#F06292",
            "#E91E63",
            "#C2185B",
            "#880E4F",

    };

}
