/*
 * Turns the screen into a left-to-right calculator for typing an order amount. Each digit or
 * operator press extends the expression shown in tvResult, and every digit press recomputes a
 * running total into orderMoney. listResult and listCommand grow together: each entry pairs the
 * total reached before an operator with that operator, and calculate applies the newest pair to
 * the operand typed after it. There is no operator precedence, so "2+3×4" gives 20. Confirm parses
 * that total, checks its range and asks the presenter for an order price; showPriceBean then opens
 * the QR code screen with the priced order as JSON.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.OrderPriceBean;
import com.dorvefen.reader.mvp.contract.MemberInputContract;
import com.dorvefen.reader.mvp.presenter.MemberInputPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.qrcode.view.QrCodeActivity;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class MemberInputMoneyActivity extends BaseMvpActivity<MemberInputPresenter> implements MemberInputContract.View, View.OnClickListener {

    @BindView(R.id.hor_scrollview)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.tv_calculator_result)
    TextView tvResult;

    @BindView(R.id.tv_calculator_order_money)
    TextView orderMoney;

    /**
     * Holds the ten digits plus the decimal point, all wired to one shared NumberAction.
     */
    private Button[] btnNum = new Button[11];
    /**
     * Holds the four operator buttons, all wired to one shared CommandAction.
     */
    private Button[] btnCommand = new Button[4];
    /**
     * "=" means no operator has been entered yet; calculate then shows the typed operand
     * unchanged.
     */
    private String lastCommand = "=";
    /**
     * Stays true until the first digit is accepted. While it is true, "." is refused, no operator
     * is appended and the "0" placeholder is replaced.
     */
    private boolean firstFlag = true;
    private double result = 0.0;
    /**
     * Parallel to listCommand: the entry at index i is the total that was reached when operator i
     * was pressed.
     */
    private ArrayList<Double> listResult = new ArrayList<>();
    private ArrayList<String> listCommand = new ArrayList<>();
    /**
     * 订单金额
     */
    private double orderAmount = 0.0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_money;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    /**
     * Fills the button arrays that initNumberAction loops over from initData, so these lookups
     * must come first.
     */
    @Override
    protected void initView() {
        setToolBarTitle("微收银");

        tvResult.setText("0");
        btnCommand[0] = findViewById(R.id.btn_calculator_plus);
        btnCommand[1] = findViewById(R.id.btn_calculator_minus);
        btnCommand[2] = findViewById(R.id.btn_calculator_multiply);
        btnCommand[3] = findViewById(R.id.btn_calculator_division);
        btnNum[0] = findViewById(R.id.btn_calculator_one);
        btnNum[1] = findViewById(R.id.btn_calculator_two);
        btnNum[2] = findViewById(R.id.btn_calculator_three);
        btnNum[3] = findViewById(R.id.btn_calculator_four);
        btnNum[4] = findViewById(R.id.btn_calculator_five);
        btnNum[5] = findViewById(R.id.btn_calculator_six);
        btnNum[6] = findViewById(R.id.btn_calculator_seven);
        btnNum[7] = findViewById(R.id.btn_calculator_eight);
        btnNum[8] = findViewById(R.id.btn_calculator_nine);
        btnNum[9] = findViewById(R.id.btn_calculator_zero);
        btnNum[10] = findViewById(R.id.btn_calculator_point);
        Button btnClear = findViewById(R.id.btn_calculator_clear);
        btnClear.setOnClickListener(this);
        Button btnBack = findViewById(R.id.btn_calculator_back);
        btnBack.setOnClickListener(this);
        Button btnRollBack = findViewById(R.id.btn_calculator_rollback);
        btnRollBack.setOnClickListener(this);
        Button btnConfirm = findViewById(R.id.btn_calculator_confirm_money);
        btnConfirm.setOnClickListener(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        initNumberAction();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calculator_back:
                finish();
                break;
            // Puts the display, both lists and the flags back to their starting values.
            case R.id.btn_calculator_clear:
                tvResult.setText("0");
                orderMoney.setText("0.00 ");
                result = 0.0;
                firstFlag = true;
                lastCommand = "=";
                listResult.clear();
                listCommand.clear();
                break;
            // Deletes the last character and then recomputes the total from what is left. For
            // "12+3" the text becomes "12+", and the empty operand shows the stored 12.00. For
            // "12+" the text becomes "12", the "+" pair is popped, and calculate(0.0, 12) shows
            // 12.00.
            case R.id.btn_calculator_rollback:
                String nowResultStr = tvResult.getText().toString();
                String newResultStr = null;
                // A single remaining character goes back to the "0" placeholder; newResultStr
                // stays null, so no recalculation follows.
                if (nowResultStr.length() > 1) {
                    newResultStr = nowResultStr.substring(0, nowResultStr.length() - 1);
                    tvResult.setText(newResultStr);
                } else {
                    tvResult.setText("0");
                    orderMoney.setText("0.00 ");
                    firstFlag = true;
                }

                // Checks the text before deletion, so the operator and its stored total are
                // dropped only when the removed character was an operator.
                if (whetherCommand(nowResultStr)) {
                    listResult.remove(listResult.size() - 1);
                    listCommand.remove(listCommand.size() - 1);
                }

                int indexOf = -1;

                // indexOf stays -1 when no operator remains, so the whole text is then taken as
                // the operand.
                if (newResultStr != null) {
                    if (listCommand.size() != 0) {
                        indexOf = newResultStr.lastIndexOf(listCommand.get(listCommand.size() - 1));
                    }

                    String s = newResultStr.substring(indexOf + 1);
                    // The text ends in an operator, so the stored left total is shown as it is
                    // instead of parsing an empty operand.
                    if (s.equals("")) {
                        if (listResult.size() != 0) {
                            orderMoney.setText(String.format(Locale.US, "%.2f", listResult.get(listResult.size() - 1)) + " ");
                        } else {
                            orderMoney.setText("0.00 ");
                        }
                        return;
                    }
                    if (listResult.size() != 0) {
                        calculate(listResult.get(listResult.size() - 1), Double.valueOf(newResultStr.substring(indexOf + 1)));
                    } else {
                        calculate(0.0, Double.valueOf(newResultStr.substring(indexOf + 1)));
                    }
                }
                break;
            // The label carries a trailing space, which trim removes before parsing. The infinity
            // and NaN labels fail to parse and lead to the error toast.
            case R.id.btn_calculator_confirm_money:
                String moneyText = orderMoney.getText().toString().trim();
                try {

                    orderAmount = Double.parseDouble(moneyText.substring(0, moneyText.length()));
                    // Formatting with "#.##" and US symbols keeps at most two decimals and writes
                    // "." as the separator, so the text can be parsed again; for example 12.50
                    // becomes 12.5.
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                    orderAmount = Double.parseDouble(df.format(orderAmount));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    showToast(ValuesUtil.getStringResources(this, R.string.calc_moeny_error));
                    return;
                }

                // Only amounts above zero and up to 9999999 reach the presenter.
                if (orderAmount <= 0.0) {
                    showToast(ValuesUtil.getStringResources(this, R.string.calc_moeny_more_zero));
                    return;
                }

                if (orderAmount > 9999999) {
                    showToast(ValuesUtil.getStringResources(this, R.string.calc_moeny_maxSeven));
                    return;
                }

                // The reply comes back through showPriceBean on success or showError on failure.
                mPresenter.getOrderPrice(String.valueOf(orderAmount));

                break;
            default:
                break;
        }
    }

    /**
     * 判断是否最后一个是运算符
     */
    private boolean whetherCommand(String str) {
        // Tests only the final character against the four operator symbols used on the buttons.
        int length = str.length() - 1;
        return str.substring(length).equals("+") || str.substring(length).equals("-")
                || str.substring(length).equals("×") || str.substring(length).equals("÷");
    }

    /**
     * Appends a digit or point to the expression, then recomputes the total from the operand after
     * the last operator.
     */
    private class NumberAction implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Button btn = (Button) view;
            String input = btn.getText().toString();

            if (firstFlag) {
                if (input.equals("."))
                    return;
                if (tvResult.getText().toString().equals("0"))
                    tvResult.setText("");
                firstFlag = false;
            } else {
                // str is the operand currently being typed. A point is refused when that operand
                // is empty or already holds one.
                String editTextStr = tvResult.getText().toString();

                int lastCommandIndex = editTextStr.lastIndexOf(lastCommand);

                String str = editTextStr.substring(lastCommandIndex + 1);
                if ("".equals(str) && input.equals("."))
                    return;

                if (str.indexOf(".") != -1 && ".".equals(input))
                    return;

                if (editTextStr.equals("-") && input.equals("."))
                    return;

                // Once the whole display is a bare "0", only a point may follow, so "05" cannot be
                // formed.
                if (editTextStr.equals("0") && !input.equals("."))
                    return;
            }

            // For "12+" plus "3", handleIndex is 2 and the operand is 3, so calculate(12, 3) shows
            // 15.00.
            String toStr = tvResult.getText().toString() + input;
            int handleIndex = toStr.lastIndexOf(lastCommand);
            tvResult.setText(toStr);

            // With no operator in the text, the whole string is the operand, combined with 0.0 or
            // with the last stored total.
            if (handleIndex == -1) {
                if (listResult.size() != 0) {
                    calculate(listResult.get(listResult.size() - 1), Double.parseDouble(toStr));
                } else {
                    calculate(0.0, Double.parseDouble(toStr));
                }
            } else {
                calculate(listResult.get(listResult.size() - 1), Double.parseDouble(toStr.substring(handleIndex + 1)));

            }
            // Scrolls to the right end so the newest input stays visible.
            horizontalScrollView.smoothScrollTo(horizontalScrollView.getWidth(), 0);
        }
    }

    /**
     * Stores the current total as the left operand and appends the operator to the expression.
     */
    private class CommandAction implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Button btn = (Button) view;
            String inputCommand = (String) btn.getText();
            // Before any digit has been entered, nothing is appended for any operator.
            if (firstFlag) {
                if (inputCommand.equals("-"))
                    return;
            } else {
                String editText = tvResult.getText().toString();
                String substring = editText.substring(editText.length() - 1);

                // An operator is accepted only right after a digit, so two operators cannot follow
                // each other and "12." cannot take one.
                if (substring.matches("^[0-9]+$")) {
                    String moneyTexts = orderMoney.getText().toString();
                    // Chaining is refused once the total is infinite or not a number.
                    if (moneyTexts.equals("无穷大") || moneyTexts.equals("非数值")) return;
                    lastCommand = inputCommand;
                    // Removes the trailing space of the label before parsing. For example, "15.00
                    // " stores 15.0 with the new operator.
                    double v = Double.parseDouble(moneyTexts.substring(0, moneyTexts.length() - 1));
                    listResult.add(v);
                    listCommand.add(inputCommand);
                    String toStr = tvResult.getText().toString() + inputCommand;
                    tvResult.setText(toStr);
                }
            }
            horizontalScrollView.smoothScrollTo(horizontalScrollView.getWidth(), 0);
        }
    }

    /**
     * Shares one listener of each kind across all the buttons.
     */
    public void initNumberAction() {
        NumberAction numberAction = new NumberAction();
        CommandAction commandAction = new CommandAction();
        for (Button numberButton : btnNum) {
            numberButton.setOnClickListener(numberAction);
        }
        for (Button commandButton : btnCommand) {
            commandButton.setOnClickListener(commandAction);
        }
    }

    @Override
    protected MemberInputPresenter createPresenter() {
        return new MemberInputPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Passes the priced order as JSON under the "orderPirce" key to the QR code screen.
     */
    @Override
    public void showPriceBean(OrderPriceBean orderPriceBean) {
        Bundle bundle = new Bundle();
        bundle.putString("orderPirce", GsonUtils.getInstant().toJson(orderPriceBean));
        startActivity(QrCodeActivity.class, bundle);
    }

    /**
     * Applies the newest stored operator to value and value2 and sets lastCommand, which
     * NumberAction uses to find the operand being typed.
     */
    private void calculate(double value, double value2) {
        double result = value;
        if (listCommand.size() != 0) {
            lastCommand = listCommand.get(listCommand.size() - 1);
        } else {
            lastCommand = "=";
        }

        if (lastCommand.equals("+")) {
            result = result + value2;
        } else if (lastCommand.equals("-")) {
            result = result - value2;
        } else if (lastCommand.equals("×")) {
            result = result * value2;
        } else if (lastCommand.equals("÷")) {
            result = result / value2;
        } else {
            /**
             * 如果最后输入的不是+-*÷，则显示数字
             */
            result = value2;
        }

        this.result = result;
        // Division by zero shows a label instead of a number: 5÷0 gives the infinity label and 0÷0
        // gives the NaN label.
        if (Double.isInfinite(result)) {
            orderMoney.setText("无穷大");
        } else if (Double.isNaN(result)) {
            orderMoney.setText("非数值");
        } else {
            String format = String.format(Locale.US, "%.2f", result);
            orderMoney.setText(format + " ");
        }
    }
}
