/*
 * Eager singleton with no state: every call returns the same fixed values.
 */
package com.privetix.xifenapp.data;

/**
 * App-wide settings of this single-game app that requests carry: the hot search word list and
 * the game the searches run in.
 */
public class GlobalDataStore {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final GlobalDataStore INSTANCE = new GlobalDataStore();

    public static GlobalDataStore getInstance() {
        return INSTANCE;
    }

    /** Id of the hot search word list on the server. */
    public String getSearchWordId() {
        return "1";
    }

    /** "0": no game chosen, searches cover all games. */
    public String getGameId() {
        return "0";
    }

    /**
     * Always 0 in this app.
     */
    public int getGameType() {
        return 0;
    }
}
