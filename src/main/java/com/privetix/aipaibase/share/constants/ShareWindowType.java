/*
 * Three plain layout constants with no fields or methods of their own.
 */
package com.privetix.aipaibase.share.constants;

/**
 * Where the share sheet sits: at the bottom, or full screen at the bottom or on the right.
 */
public enum ShareWindowType {
    NORMAL, FULLSCREEN_BOTTOM, FULLSCREEN_RIGHT
}
