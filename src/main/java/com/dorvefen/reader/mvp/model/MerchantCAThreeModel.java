/*
 * Sends merchant registration data to the shared HTTP service through two methods that take the
 * same 26 strings, one for each registration kind. It also looks up bank branches by head bank,
 * province and city codes. Both registration calls yield a MerAuthorizeEntity, so a caller can
 * handle either result the same way. Each method forwards its arguments one to one with no checks,
 * so the argument order at the call site is the only thing that ties a value to its request field.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BankBranchInfo;
import com.dorvefen.reader.data.entity.MerAuthorizeEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MerchantCAThreeContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * description:商户认证 - 填写商户信息 modle
 */
public class MerchantCAThreeModel extends BaseModel implements MerchantCAThreeContract.Model {
    //个人信息认证
    @Override
    public Observable<BaseHttpResult<MerAuthorizeEntity>> personreginfo(String token, String legalName, String legalIdCard, String legalPhone, String merLevel1No, String merLevel2No, String merProvince, String merCity, String merDistrict, String merAddress, String merScope, String merFullName, String merShortName, String merContactName, String merContactPhone, String idCardFrontUrl, String idCardBackUrl, String handIdCardUrl, String corpCodeUrl, String cardNo, String headBank, String bankProvince, String bankCity, String bankCode, String settleBankCardUrl, String handBankCardUrl) {
        // Arguments keep their declared order. Because all 26 are Strings, swapping two neighbours
        // such as merProvince and merCity still compiles but sends the wrong data.
        return RetrofitUtils.getHttpService().personreginfo(token, legalName, legalIdCard, legalPhone, merLevel1No, merLevel2No, merProvince, merCity, merDistrict, merAddress, merScope, merFullName, merShortName, merContactName, merContactPhone, idCardFrontUrl, idCardBackUrl, handIdCardUrl, corpCodeUrl, cardNo, headBank, bankProvince, bankCity, bankCode, settleBankCardUrl, handBankCardUrl);
    }

    //个体工商户信息认证
    @Override
    public Observable<BaseHttpResult<MerAuthorizeEntity>> individualreginfo(String token, String legalName, String legalIdCard, String legalPhone, String merLevel1No, String merLevel2No, String merProvince, String merCity, String merDistrict, String merAddress, String merScope, String merFullName, String merShortName, String merContactName, String merContactPhone, String idCardFrontUrl, String idCardBackUrl, String handIdCardUrl, String corpCodeUrl, String cardNo, String headBank, String bankProvince, String bankCity, String bankCode, String settleBankCardUrl, String handBankCardUrl) {
        // Same parameter list and one-to-one forwarding as personreginfo; only the service method
        // called is different.
        return RetrofitUtils.getHttpService().individualreginfo(token, legalName, legalIdCard, legalPhone, merLevel1No, merLevel2No, merProvince, merCity, merDistrict, merAddress, merScope, merFullName, merShortName, merContactName, merContactPhone, idCardFrontUrl, idCardBackUrl, handIdCardUrl, corpCodeUrl, cardNo, headBank, bankProvince, bankCity, bankCode, settleBankCardUrl, handBankCardUrl);
    }

    //获取银行支行信息
    @Override
    public Observable<BaseHttpResult<BankBranchInfo>> getBankBranchInfo(String headBankCode, String provinceCode, String cityCode) {
        // The three codes are forwarded as given, and this lookup does not depend on either
        // registration call above.
        return RetrofitUtils.getHttpService().getBankBranchInfo(headBankCode, provinceCode, cityCode);
    }

}
