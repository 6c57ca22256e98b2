package com.dorrora.dorrora_one.model;

import java.io.Serializable;

/**
 * Branch entry of branch_data; filled by Gson, so the field names are the JSON keys.
 * Serializable so it can be passed between screens.
 */
public class BranchDataModel implements Serializable {
    /**
     * Gson fills these by JSON key; a response without "id" leaves 0, and one without "name"
     * leaves null.
     */
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Spinners and adapters show this text, so a null name displays as "null".
     */
    @Override
    public String toString() {
        return name;
    }
}
