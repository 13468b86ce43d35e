/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.privetix.aipaibase.video.show.action;

class EmptyStub {
}
