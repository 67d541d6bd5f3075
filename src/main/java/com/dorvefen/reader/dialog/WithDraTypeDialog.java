/*
 * Shows a bottom dialog for choosing a withdrawal type. Tapping a row marks its icon, sets payType
 * to that row's code, reports it through the optional OnClickLinstener and closes the dialog. The
 * close button only dismisses. The rl_wx and rl_balance rows are hidden when the dialog is built,
 * so only the rl_ali row and close are visible unless a caller shows the others.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvefen.reader.R;

public class WithDraTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView close,imvAli,imvWx,imvBalance;
    private OnClickLinstener linstener;
    private RelativeLayout rlAli,rlWx,rlBalance;

    /**
     * Codes used here are 2 for rl_ali, 1 for rl_wx and 3 for rl_balance. The field starts at 2.
     */
    private int payType = 2;

    public WithDraTypeDialog(@NonNull Context context) {
        super(context, R.style.DirectPurchaseDialogStyle);
        // The layout must be set before initView, because findViewById looks views up in it.
        setContentView(R.layout.dialog_withdraw);
        this.context = context;
        initView();
    }

    private void initView() {
        //尝试设置底部弹出
        Window dialogWindow = getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width make the window span the full
        // screen width along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度

        dialogWindow.setAttributes(lp);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        rlAli = findViewById(R.id.rl_ali);
        rlAli.setOnClickListener(this);

        imvAli = findViewById(R.id.imv_ali);

        rlWx = findViewById(R.id.rl_wx);
        rlWx.setOnClickListener(this);
        imvWx = findViewById(R.id.imv_wx);

        rlBalance = findViewById(R.id.rl_balance);
        rlBalance.setOnClickListener(this);
        imvBalance = findViewById(R.id.imv_balance);

        // These rows stay clickable in code but start hidden, so they are not visible after
        // construction.
        rlWx.setVisibility(View.GONE);
        rlBalance.setVisibility(View.GONE);
    }

    /**
     * Hides all three check icons, then shows only the one passed in. The views must already be
     * found by initView.
     */
    private void setVisibility(ImageView imageView) {
        imvAli.setVisibility(View.GONE);
        imvWx.setVisibility(View.GONE);
        imvBalance.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            // Each row sets its code, marks its icon and notifies the listener if one was set
            // through setLinstener, then closes the dialog.
            case R.id.rl_ali:
                payType = 2;
                setVisibility(imvAli);
                if (linstener != null) {
                    linstener.confirmPay(payType);
                }
                dismiss();
                break;
            case R.id.rl_wx:
                payType = 1;
                setVisibility(imvWx);
                if (linstener != null) {
                    linstener.confirmPay(payType);
                }
                dismiss();
                break;
            case R.id.rl_balance:
                payType = 3;
                setVisibility(imvBalance);
                if (linstener != null) {
                    linstener.confirmPay(payType);
                }
                dismiss();
                break;
        }
    }

    public void setLinstener(OnClickLinstener linstener){
        this.linstener = linstener;
    }

    public interface OnClickLinstener{
        void confirmPay(int payType);
    }
}
