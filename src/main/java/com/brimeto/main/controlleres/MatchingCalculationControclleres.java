/*
 * Walks every strictly increasing sequence of five numbers from 1 to 35, writing each position
 * into a CalculationBean through its setters.
 */
package com.brimeto.main.controlleres;

import com.brimeto.base.main.controlleres.AppToolsBaseControlleres;
import com.brimeto.bean.calculation.CalculationBean;
import com.brimeto.main.MatchingCalculation;

import java.util.ArrayList;
import java.util.List;

public class MatchingCalculationControclleres extends AppToolsBaseControlleres {
    MatchingCalculation mActivity;
    MatchingCalculationControclleres MCControl;

    public MatchingCalculationControclleres(MatchingCalculation activity) {
        mActivity = activity;
        MCControl = this;
    }

    public List<CalculationBean> GETCalculation() {
        List<CalculationBean> beanList = new ArrayList<>();
        List<CalculationBean> beanList_two = new ArrayList<>();
        List<CalculationBean> beanList_three = new ArrayList<>();
        List<CalculationBean> beanList_four = new ArrayList<>();
        List<CalculationBean> beanList_five = new ArrayList<>();
        List<CalculationBean> beanList_six = new ArrayList<>();
        // Each inner counter starts one above the outer one, so i_one < i_two < i_three < i_four <
        // i_five holds and no number repeats. For example, 1,2,3,4,5 is the first full sequence
        // and 31,32,33,34,35 the last.
        for (int i_one = 1; i_one < 36; i_one++) {
            // One bean is made per i_one and reused by all inner loops. Each setter overwrites the
            // value from the previous pass, so only the last values set remain.
            CalculationBean bean = new CalculationBean();
            bean.setQONE(i_one);
            for (int i_two = i_one + 1; i_two < 36; i_two++) {
                bean.setQtwo(i_two);
                for (int i_three = i_two + 1; i_three < 36; i_three++) {
                    bean.setQthree(i_three);
                    for (int i_four = i_three + 1; i_four < 36; i_four++) {
                        bean.setQfour(i_four);
                        for (int i_five = i_four + 1; i_five < 36; i_five++) {
                            bean.setQfive(i_five);
                        }
                    }
                }
            }
        }
        return beanList;
    }
}
