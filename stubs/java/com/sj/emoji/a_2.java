// Stands in for the emoji add-on's EmojiBean.
package com.sj.emoji;

public class a_2 {
    /** The emoji text. */
    public String a;
}
