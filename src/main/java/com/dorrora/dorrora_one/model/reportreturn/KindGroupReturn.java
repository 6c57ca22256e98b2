/*
 * Holds one list of KindGroupModel rows; the getter returns the held list itself, with no copy
 * made.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;

import java.util.ArrayList;

public class KindGroupReturn {
    ArrayList<KindGroupModel> kind_group_data;

    public ArrayList<KindGroupModel> getKind_group_data() {
        return kind_group_data;
    }
}
