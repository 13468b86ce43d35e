/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.privetix.xifenapp.data;

class DataPlaceholder {}
