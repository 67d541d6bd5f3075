package com.dorvefen.reader.ui.activity;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.SinglePicker;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.BankBranchInfo;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.util.List;

/**
 * Response handler for the bank branch lookup. On success it builds a single-choice picker of
 * branch names, stores it in pickertwo on this$0, and shows it.
 */
class MerchantCAThreeActvitiy$1 extends BaseObserver<BankBranchInfo> {
    final /* synthetic */ MerchantCAThreeActvitiy this$0;
    MerchantCAThreeActvitiy$1(final MerchantCAThreeActvitiy this$0, IView
            baseCallBack) {
        super(baseCallBack);
        this.this$0 = this$0;
    }

    public void onSuccess(BaseHttpResult<BankBranchInfo> result) {
        // A null payload or an empty branch list shows nothing and reports no error, so the picker
        // is never opened with zero items.
        if (result.getData() != null) {
            final List<BankBranchInfo.BankBranchesBean> bankBranchesBeans = result.getData().getBankBranches();
            if (bankBranchesBeans != null && bankBranchesBeans.size() > 0) {
                // cats keeps the same order as bankBranchesBeans, so position i in the wheel is
                // entry i in the list.
                String[] cats = new String[bankBranchesBeans.size()];
                int i = 0;
                for (BankBranchInfo.BankBranchesBean
                        homeGetCatsEntity : bankBranchesBeans) {
                    cats[i] = homeGetCatsEntity.getName();
                    i++;
                }
                this$0.pickertwo = new SinglePicker<String>(this$0, cats);
                this$0.pickertwo.setCanLoop(false);
                this$0.pickertwo.setTopBackgroundColor(ValuesUtil.getColorResources(this$0.mActivity, R.color.white));
                this$0.pickertwo.setTopHeight(50);
                this$0.pickertwo.setTopLineColor(ValuesUtil.getColorResources(this$0.mActivity, R.color.coloreE3E3E3));
                this$0.pickertwo.setTopLineHeight(1);
                this$0.pickertwo.setTitleText("请选择");
                this$0.pickertwo.setTitleTextColor(ValuesUtil.getColorResources(this$0.mActivity, R.color.color282828));
                this$0.pickertwo.setTitleTextSize(15);
                this$0.pickertwo.setCancelTextColor(ValuesUtil.getColorResources(this$0.mActivity, R.color.color8C8C8C));
                this$0.pickertwo.setCancelTextSize(15);
                this$0.pickertwo.setSubmitTextColor(ValuesUtil.getColorResources(this$0.mActivity, R.color.color2295FF));
                this$0.pickertwo.setSubmitTextSize(15);
                this$0.pickertwo.setSelectedTextColor(ValuesUtil.getColorResources(this$0.mActivity, R.color.color282828));
                this$0.pickertwo.setUnSelectedTextColor(ValuesUtil.getColorResources(this$0.mActivity, R.color.color8D8D8D));
                this$0.pickertwo.setWheelModeEnable(false);
                LineConfig config = new LineConfig();
                config.setColor(ValuesUtil.getColorResources(this$0.mActivity, R.color
                        .coloreE3E3E3));//线颜色
                config.setAlpha(120);//线透明度
                this$0.pickertwo.setLineConfig(config);
                this$0.pickertwo.setItemWidth(750);
                this$0.pickertwo.setBackgroundColor(ValuesUtil.getColorResources(this$0.mActivity, R.color.white));
                this$0.pickertwo.setSelectedIndex(7);
                // The picked name goes into the text and the matching branch code into the tag.
                // The lookup is by name, so with duplicate names the first entry's code is stored.
                this$0.pickertwo.setOnItemPickListener((index, text) -> {
                    this$0.tv_faren_open_bank_zhi.setText(text);
                    for (BankBranchInfo.BankBranchesBean homeGetCatsEntity : bankBranchesBeans) {
                        if (text.equals(homeGetCatsEntity.getName())) {
                            this$0.tv_faren_open_bank_zhi.setTag(homeGetCatsEntity.getCode());
                            break;
                        }
                    }
                });
                this$0.pickertwo.show();

            }
        }
    }

    /**
     * Failures only show the message. Any picker already in pickertwo is left as it was.
     */
    public void onFailure(String errMsg, boolean isNetError, int status) {
        this$0.showError(errMsg);
    }
}
