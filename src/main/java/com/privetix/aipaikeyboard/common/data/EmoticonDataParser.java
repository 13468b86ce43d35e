/*
 * Turns a map from bracketed codes into a list of a_2 built from a drawable uri and the code.
 */
package com.privetix.aipaikeyboard.common.data;

import java.util.ArrayList;
import java.util.Map;

import sj.keyboard.utils.imageloader.ImageBase;

public class EmoticonDataParser {

    /** One emoticon per entry, in the map's order: "[name]" inserts the code, drawable "name" is its icon. */
    public static ArrayList<sj.keyboard.data.a_2> parse(Map<String, Integer> emoticons) {
        ArrayList<sj.keyboard.data.a_2> list = new ArrayList<>();
        for (String code : emoticons.keySet()) {
            // Drops the first and last character, so "[o_exp01]" gives "o_exp01"; a key shorter
            // than two characters makes substring throw.
            String name = code.substring(1, code.length() - 1);
            list.add(new sj.keyboard.data.a_2(ImageBase.Scheme.DRAWABLE.toUri(name), code));
        }
        return list;
    }
}
