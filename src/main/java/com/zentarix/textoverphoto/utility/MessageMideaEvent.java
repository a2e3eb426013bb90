/*
 * Pairs an action string with an untyped payload that receivers cast according to the action.
 */
package com.zentarix.textoverphoto.utility;

public class MessageMideaEvent {
    public String action;
    public Object object;

    public MessageMideaEvent(String action, Object object) {
        this.action = action;
        this.object = object;
    }
}
