package com.dorvefen.reader.data.entity;

/**
 * Plain public-field holder for an individual merchant's registration data. It has no defaults or
 * validation, so every field stays null until assigned.
 */
public class Individualreginfo {
    public String merProvince;//	商户所在省
    public String merCity;//	商户所在市
    public String merDistrict;//	商户所在区
    public String corpCodeUrl;//corp_code_url	营业执照个体商户
    public String idCardFrontUrl;//	身份证正面
    public String idCardBackUrl;//	身份证反面
    public String handIdCardUrl;//	手持身份证
    public String cardNo;//	银行卡号
    public String headBank;//	开户行全称
    public String bankProvince;//	开户行所在省
    public String bankCity;//	开户行所在市
    public String bankCode;//	开户行地区代码
    public String settleBankCardUrl;//settle_bank_card_url	商户结算银行卡
    public String handBankCardUrl;//hand_bank_card_url	手持结算银行卡
    public String merFullName;//	商户全称
    public String merShortName;//	商户简称
    public String merAddress;//	商户详细地址
    public String merContactName;//	商户联系人
    public String merContactPhone;//	商户联系电话
    public String merLevel1No;//	参数ID
    public String merLevel2No;//	参数ID
    public String merScope;//	经营范围
    public String legalName;//	法人姓名
    public String legalIdCard;//	法人身份证号
    public String legalPhone;//	法人手机号
}
