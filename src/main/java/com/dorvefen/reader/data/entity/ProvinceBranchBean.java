package com.dorvefen.reader.data.entity;

public class ProvinceBranchBean {
    private String branchName;
    private String branchCode;

    public String getBranchName() {
        return branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }
}
