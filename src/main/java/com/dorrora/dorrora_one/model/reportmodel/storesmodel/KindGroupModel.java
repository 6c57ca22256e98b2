/*
 * Serializable holder for a kind group's id, code and name; toString returns only the name, so
 * toString-based list widgets show it, or null when never set.
 */
package com.dorrora.dorrora_one.model.reportmodel.storesmodel;

import java.io.Serializable;

public class KindGroupModel implements Serializable {
    int kind_group_id;
    String kind_group_code;
    String kind_group_name;

    public int getKind_group_id() {
        return kind_group_id;
    }

    public String getKind_group_code() {
        return kind_group_code;
    }

    public String getKind_group_name() {
        return kind_group_name;
    }

    @Override
    public String toString() {
        return this.kind_group_name;
    }
}
