/*
 * A fixed set of three content kinds, with no fields or behaviour.
 */
package com.privetix.aipaibase.share.constants;

/**
 * What is shared; H5 stands for a web page.
 */
public enum ShareContentType {
    IMAGE, VIDEO, H5
}
