/*
 * Carries three independent lists (task entries, reg entries and bill index entries), each
 * returned by its own getter as the stored reference.
 */
package com.dorrora.dorrora_one.model.invoicereturn;

import com.dorrora.dorrora_one.model.invoicemodel.BillIndexDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.RegNumDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.TaskDataModel;

import java.util.ArrayList;

public class TaskDataRegNumBillIndexReturn {
    ArrayList<TaskDataModel> task_data;

    public ArrayList<TaskDataModel> getTask_data() {
        return task_data;
    }

    public ArrayList<RegNumDataModel> getReg_data() {
        return reg_data;
    }

    public ArrayList<BillIndexDataModel> getBill_index_data() {
        return bill_index_data;
    }

    /**
     * These two fields sit below the getters that read them; their position in the class does not
     * affect behaviour.
     */
    ArrayList<RegNumDataModel> reg_data;
    ArrayList<BillIndexDataModel> bill_index_data;

}
