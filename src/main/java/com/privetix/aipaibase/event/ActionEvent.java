/*
 * Immutable carrier of one action string; receivers compare it to tell events apart.
 */
package com.privetix.aipaibase.event;

/**
 * An app-wide event posted on the bus, named by its action (e.g. "updata_name").
 */
public class ActionEvent {
    private final String action;

    public ActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
