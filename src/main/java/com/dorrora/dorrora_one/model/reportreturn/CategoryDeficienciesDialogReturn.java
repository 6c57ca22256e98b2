/*
 * Bundles four lookup lists: producing companies, suppliers, kind groups and category kinds. Each
 * getter returns its list as held, without copying.
 */
package com.dorrora.dorrora_one.model.reportreturn;

import com.dorrora.dorrora_one.model.SimpleCustSuppModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.CategoryKindModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.KindGroupModel;
import com.dorrora.dorrora_one.model.reportmodel.storesmodel.ProduceCompanyModel;

import java.util.ArrayList;

public class CategoryDeficienciesDialogReturn {
    /**
     * Same element type as the single list in ProduceCompanyReturn, so rows can be shared between
     * the two holders.
     */
    ArrayList<ProduceCompanyModel> produce_company_data;
    /**
     * Unlike the other three lists, the supplier rows use SimpleCustSuppModel from the general
     * model package rather than a report model.
     */
    ArrayList<SimpleCustSuppModel> supplier_data;
    ArrayList<KindGroupModel> kind_group_data;
    /**
     * Same type as CategoryKindReturn's list, and KindGroupReturn likewise matches
     * kind_group_data.
     */
    ArrayList<CategoryKindModel> category_kind_data;

    public ArrayList<ProduceCompanyModel> getProduce_company_data() {
        return produce_company_data;
    }

    public ArrayList<SimpleCustSuppModel> getSupplier_data() {
        return supplier_data;
    }

    public ArrayList<KindGroupModel> getKind_group_data() {
        return kind_group_data;
    }

    public ArrayList<CategoryKindModel> getCategory_kind_data() {
        return category_kind_data;
    }
}
