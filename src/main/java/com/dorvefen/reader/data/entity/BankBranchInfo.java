/*
 * Wraps the branch list returned by MerchantCAThreeContract's getBankBranchInfo, each entry a
 * branch name and code.
 */
package com.dorvefen.reader.data.entity;

import java.util.List;

public class BankBranchInfo {
    /**
     * Stays null, not empty, when nothing fills it.
     */
    private List<BankBranchesBean> bankBranches;

    public List<BankBranchesBean> getBankBranches() {
        return bankBranches;
    }

    public static class BankBranchesBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
