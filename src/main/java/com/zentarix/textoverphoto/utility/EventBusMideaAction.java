/*
 * Action strings placed in MessageMideaEvent.action so that receivers can tell events apart.
 */
package com.zentarix.textoverphoto.utility;

public class EventBusMideaAction {

    public static final String RELOAD_MAIN_PHOTO = "RELOAD_MAIN_PHOTO";
    public static final String ADD_STICKER = "ADD_STICKER";
    public static final String ADD_OR_EDIT_TEXT = "ADD_OR_EDIT_TEXT";
    public static final String ADD_ART_WORD = "ADD_ART_WORD";
    /**
     * The value's casing differs from the constant's name, so compare against this constant rather
     * than a typed literal.
     */
    public static final String EDIT_ART_WORD = "Edit_ART_WORD";
}
