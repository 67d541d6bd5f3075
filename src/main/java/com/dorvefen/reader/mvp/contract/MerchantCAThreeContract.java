/*
 * Declares two model calls that take the same 26 strings in the same order: token, legal person
 * details, merchant level numbers and address, names and contacts, document image URLs, and
 * settlement bank details, each returning a wrapped MerAuthorizeEntity. A third call looks up bank
 * branches by head bank, province and city codes, and the view gets string content back.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BankBranchInfo;
import com.dorvefen.reader.data.entity.MerAuthorizeEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MerchantCAThreeContract {
    interface Model extends IModel {
        /**
         * All arguments are positional strings, so swapping two, such as idCardFrontUrl and
         * idCardBackUrl, still compiles and sends mismatched data; callers must keep this exact
         * order.
         */
        Observable<BaseHttpResult<MerAuthorizeEntity>> personreginfo(String token, String legalName, String legalIdCard, String legalPhone, String merLevel1No, String merLevel2No, String merProvince, String merCity, String merDistrict, String merAddress, String merScope, String merFullName, String merShortName, String merContactName, String merContactPhone, String idCardFrontUrl, String idCardBackUrl, String handIdCardUrl, String corpCodeUrl, String cardNo, String headBank, String bankProvince, String bankCity, String bankCode, String settleBankCardUrl, String handBankCardUrl);

        Observable<BaseHttpResult<MerAuthorizeEntity>> individualreginfo(String token, String legalName, String legalIdCard, String legalPhone, String merLevel1No, String merLevel2No, String merProvince, String merCity, String merDistrict, String merAddress, String merScope, String merFullName, String merShortName, String merContactName, String merContactPhone, String idCardFrontUrl, String idCardBackUrl, String handIdCardUrl, String corpCodeUrl, String cardNo, String headBank, String bankProvince, String bankCity, String bankCode, String settleBankCardUrl, String handBankCardUrl);

        /**
         * Answers with a BankBranchInfo whose branches each carry a name and a code.
         */
        Observable<BaseHttpResult<BankBranchInfo>> getBankBranchInfo(String headBankCode, String provinceCode, String cityCode);

    }


    interface View extends IView {
        void showMerAuthorizeWebUrl(String content);

        void showAgreementContent(String content);

    }
}
