/*
 * Holds the list of report types as IdName pairs, read-only, on top of Basic.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class ReportReasonListBean extends Basic {

    private List<IdName> report_types;

    public List<IdName> getReport_types() {
        return report_types;
    }
}
