/*
 * Shared int codes for the keyboard module's emoticon events.
 */
package com.privetix.aipaikeyboard.common;

public class Constants {
    /** Click on an emoticon that inserts its text. */
    public static final int EMOTICON_CLICK_TEXT = 1;
}
