/*
 * Runs a two-operand calculator screen. widgetClick turns each button press into edits of three
 * strings, firstNum, operator and secondNum, then redraws through refreshText, which shows the
 * expression in tv_input and the live preview resultsText in tv_results. While a second number is
 * being typed, calculateFour recomputes the preview after each key. Equals stores the answer
 * through refreshOperate, which also makes it the new first number, so an operator press continues
 * from it and a digit press starts over. delete and clear edit the same strings, and the error
 * text held in result makes the next press reset everything first.
 */
package com.brimeto.main.view.tools.calculationtool;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 标准计算器
 */
public class ToolsStandardCalculatorActivity extends BaseActivity {

    TextView tv_input, tv_results;
    ImageButton iv_del;

    //按钮
    private List<Button> buttonList = new ArrayList<>();

    /**
     * Operands are kept as typed text and only parsed in calculateFour; an empty string means not
     * entered yet.
     */
    private String firstNum = "";//第一个数
    private String operator = "";//操作符
    private String secondNum = "";//第二个数
    /**
     * Holds the last answer from equals, or the error text, and is emptied by operator and delete
     * presses; when it is not empty, digit and point presses start a fresh number instead of
     * appending.
     */
    private String result = "";//第一次结果
    /**
     * Mirrors what tv_input shows; its length is the 30-character input limit checked in
     * widgetClick.
     */
    private String showText = "";//显示数据的记录
    private String resultsText = "";//结果数据的记录


    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_standard_calculator;
    }

    @Override
    protected void initView() {
        ImmersiveView( true );

        initTopLayout();
        initIntentData();

        mTopTitle.setVisibility( View.VISIBLE );
        mTopTitle.setText( mTitleStr );

        //按钮
        buttonList.add( $findViewById( R.id.btn_0 ) );
        buttonList.add( $findViewById( R.id.btn_1 ) );
        buttonList.add( $findViewById( R.id.btn_2 ) );
        buttonList.add( $findViewById( R.id.btn_3 ) );
        buttonList.add( $findViewById( R.id.btn_4 ) );
        buttonList.add( $findViewById( R.id.btn_5 ) );
        buttonList.add( $findViewById( R.id.btn_6 ) );
        buttonList.add( $findViewById( R.id.btn_7 ) );
        buttonList.add( $findViewById( R.id.btn_8 ) );
        buttonList.add( $findViewById( R.id.btn_9 ) );
        buttonList.add( $findViewById( R.id.btn_pt ) );
        buttonList.add( $findViewById( R.id.btn_add ) );
        buttonList.add( $findViewById( R.id.btn_sub ) );
        buttonList.add( $findViewById( R.id.btn_mul ) );
        buttonList.add( $findViewById( R.id.btn_div ) );
        buttonList.add( $findViewById( R.id.btn_clr ) );
        buttonList.add( $findViewById( R.id.btn_eq ) );


        iv_del = $findViewById( R.id.iv_del );
        tv_input = $findViewById( R.id.tv_input );
        tv_results = $findViewById( R.id.tv_results );


        // Each button and the delete icon use the activity as click handler; the presses are told
        // apart by view id in widgetClick.
        for (Button button : buttonList) {
            button.setOnClickListener( this );
        }

        iv_del.setOnClickListener( this );

    }

    /**
     * 按钮点击事件
     *
     * @param btn 按钮
     */
    @Override
    public void widgetClick(View btn) {
        // Delete, clear and equals are always handled; any other key is dropped once the shown
        // expression reaches 30 characters.
        if (btn.getId() == R.id.iv_del || btn.getId() == R.id.btn_clr || btn.getId() == R.id.btn_eq) {
            //执行
        } else if (showText.length() >= 30) {
            return;
        }


        String str = "";

        // The delete control is an ImageButton with no label, so only the other keys supply text:
        // the digit, point or operator symbol appended below.
        if (btn.getId() != R.id.iv_del) {
            str = ((TextView) btn).getText().toString();
        }

        // After a failed calculation every key, delete included, first wipes the state, so the
        // error text never becomes an operand.
        if (result.equals( "错误" )) {
            clear();
        }

        switch (btn.getId()) {
            case R.id.btn_clr:
                clear();
                break;
            case R.id.btn_eq:
                resultsText = "";

                // Equals with nothing typed does nothing. With only a first number it is
                // normalised through Double, e.g. "7." becomes "7.0" and then "7", and unparseable
                // text becomes the error text.
                if (firstNum.equals( "" )) {
                    break;
                }

                if (secondNum.equals( "" )) {

                    try {
                        refreshOperate( String.valueOf( Double.valueOf( firstNum ) ) );
                    } catch (Exception e) {
                        e.printStackTrace();
                        refreshOperate( "错误" );
                    }

                } else {
                    // refreshOperate stores the answer as the new firstNum, so 2+3= leaves both
                    // firstNum and result as "5".
                    refreshOperate( calculateFour() );
                }
                // resultsText was emptied above, so the preview line clears and the answer shows
                // in the input line.
                refreshText( result );
                break;
            case R.id.btn_add:
            case R.id.btn_sub:
            case R.id.btn_mul:
            case R.id.btn_div:
                // Pressing an operator accepts the current answer as a left operand, so later
                // digits go to secondNum instead of clearing it.
                result = "";
                if (firstNum.length() == 0) {
                    break;
                }

                // With no operator set this adds one, and the next block then also runs because
                // secondNum is still empty: delete strips the operator just added and it is put
                // back. A press while an operator is waiting therefore replaces it, e.g. 5+ then ×
                // gives 5×; once secondNum has digits the press is ignored.
                if (operator.length() == 0) {

                    operator = str;
                    refreshText( showText + operator );
                }

                if (operator.length() != 0 && secondNum.equals( "" )) {
                    delete();
                    operator = str;
                    refreshText( showText + operator );
                }
                break;
            case R.id.iv_del:
                // Emptying result keeps a shortened answer as an editable first number, rather
                // than having the next digit wipe it.
                result = "";
                delete();
                break;

            default:
                if (str.equals( "." )) {

                    // A point right after equals, or with no first number, starts a new first
                    // number "0.".
                    if (firstNum.length() == 0 || result.length() != 0 || result.equals( "错误" )) {
                        firstNum = "0.";
                        result = "";

                        refreshText( firstNum );
                    } else {

                        // Otherwise the point goes to whichever operand is being typed, and only
                        // if that operand has none yet.
                        if (firstNum.length() != 0 && operator.length() == 0) {

                            if (firstNum.indexOf( "." ) == -1) {
                                firstNum = firstNum + ".";
                            }

                            refreshText( firstNum );
                        } else if (firstNum.length() != 0 && operator.length() != 0 && secondNum.length() == 0) {

                            // An empty second operand becomes "0." so the preview can be computed
                            // at once, e.g. 5+ then point shows 5+0. with preview 5.
                            secondNum = "0.";
                            resultsText = calculateFour();

                            refreshText( firstNum + operator + secondNum );
                        } else if (firstNum.length() != 0 && operator.length() != 0 && secondNum.length() != 0) {

                            if (secondNum.indexOf( "." ) == -1) {
                                secondNum = secondNum + ".";
                            }

                            resultsText = calculateFour();
                            refreshText( firstNum + operator + secondNum );
                        }
                    }

                } else {

                    if (result.length() != 0 || result.equals( "错误" )) {
                        clear();
                    }

                    if (operator.equals( "" )) {

                        // A lone "0" is replaced rather than extended, so 0 then 7 gives "7" and
                        // not "07".
                        if (firstNum.equals( "0" )) {
                            firstNum = str;
                        } else {
                            firstNum += str;
                        }

                        LogUtils.d( "点击了数组按钮----" + operator + "====" + firstNum + "<====>" + str );
                        refreshText( firstNum );

                    } else {

                        if (secondNum.equals( "0" )) {
                            secondNum = str;
                        }else {
                            secondNum += str;
                        }

                        // The preview is recomputed on every digit of the second operand, e.g.
                        // 12+3 shows 15 below the expression.
                        resultsText = calculateFour();
                        LogUtils.d( "点击了数组按钮---->>" + secondNum + "====" + resultsText );
                        refreshText( firstNum + operator + secondNum );
                    }
                }
                break;
        }
    }

    /**
     * 四则运算
     */
    private String calculateFour() {
        // Operands are parsed as BigDecimal so the arithmetic is exact before the final conversion
        // to double; any operator text other than +, - and × is treated as division.
        double num3 = 0d;

        try {
            // The BigDecimal constructor throws on text such as a lone "-" left by delete from a
            // negative answer; the catch below turns that into the error text.
            BigDecimal num1 = new BigDecimal( firstNum );
            BigDecimal num2 = new BigDecimal( secondNum );
            switch (operator) {
                case "+":
                    num3 = num1.add( num2 ).doubleValue();
                    break;
                case "-":
                    num3 = num1.subtract( num2 ).doubleValue();
                    break;
                case "×":
                    num3 = num1.multiply( num2 ).doubleValue();
                    break;
                default:
                    // A zero divisor returns the error text before divide is reached. The quotient
                    // keeps 20 decimal places rounded half up, e.g. 1÷3 becomes 0.3333333333333333
                    // as a double.
                    if (num2.doubleValue() == 0) {
                        return "错误";
                    }
                    num3 = num1.divide( num2, 20, BigDecimal.ROUND_HALF_UP ).doubleValue();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "错误";
        }

        String charStr = String.valueOf( num3 );

        //将.0去掉
        if (charStr.substring( charStr.length() - 2 ).equals( ".0" )) {
            charStr = charStr.substring( 0, charStr.length() - 2 );
        }

        return charStr;
    }

    /**
     * 清空所有数据
     */
    private void clear() {
        resultsText = "";//结果数据清空
        // An empty answer empties result, both operands and the operator in one step.
        refreshOperate( "" );
        refreshText( "" );
    }

    /**
     * 刷新运算数据
     */
    private void refreshOperate(String newResult) {
        // The length check leaves a bare ".0" intact; longer text such as "12.0" becomes "12".
        if (newResult.length() >= 3 &&
                newResult.substring( newResult.length() - 2 ).equals( ".0" )) {
            newResult = newResult.substring( 0, newResult.length() - 2 );
        }

        // The answer becomes firstNum, so it can be extended or used as the left operand of the
        // next operator.
        this.result = newResult;
        this.firstNum = newResult;
        this.secondNum = "";
        this.operator = "";
    }

    /**
     * Both lines are redrawn on every call, so callers set resultsText before calling.
     */
    private void refreshText(String text) {
        this.showText = text;//显示文本
        tv_input.setText( text );
        tv_results.setText( resultsText );
    }

    /**
     * 删除
     */
    private void delete() {
        // Deletes from the rightmost non-empty part: first a second-number digit, then the
        // operator, then a first-number digit. With an empty first number nothing changes.
        if (firstNum.length() != 0 && operator.length() == 0) {
            firstNum = firstNum.substring( 0, firstNum.length() - 1 );
            refreshText( firstNum );

        } else if (firstNum.length() != 0 && operator.length() != 0 && secondNum.length() == 0) {
            //去运算符
            operator = "";
            refreshText( firstNum );

        } else if (firstNum.length() != 0 && operator.length() != 0 && secondNum.length() != 0) {
            secondNum = secondNum.substring( 0, secondNum.length() - 1 );

            //1,2都不为空
            if (secondNum.length() == 0) {
                // An empty second operand would not parse, so the preview is cleared instead of
                // recomputed.
                resultsText = "";//结果置空
            } else {
                resultsText = calculateFour();
            }
            refreshText( firstNum + operator + secondNum );
        }
    }

}
