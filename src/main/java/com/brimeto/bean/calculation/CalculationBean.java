/*
 * Plain holder of seven int counts with a getter and setter each and no logic; all start at zero
 * and a setter simply overwrites. The accessor names copy the fields' mixed capitalisation, such
 * as getQONE, getQtwo, getQfive and getHtWO, so callers must use those exact spellings. It is not
 * Serializable, unlike the other beans here.
 */
package com.brimeto.bean.calculation;

/**
 * desc: 专门用来存储计算器结果的实体类
 */
public class CalculationBean  {

    //第一题  的正确数目
    private int QONE;
    //第二题  的正确数目
    private int Qtwo;
    //第三题  的正确数目
    private int Qthree;
    //第四题  的正确数目
    private int Qfour;
    //第五题  的正确数目
    private int qfive;
    //大题  的正确数目
    private int HONE;
    //大题2  的正确数目
    private int HtWO;

    public int getQONE() {
        return QONE;
    }

    public void setQONE(int QONE) {
        this.QONE = QONE;
    }

    public int getQtwo() {
        return Qtwo;
    }

    public void setQtwo(int qtwo) {
        this.Qtwo = qtwo;
    }

    public int getQthree() {
        return Qthree;
    }

    public void setQthree(int qthree) {
        Qthree = qthree;
    }

    public int getQfour() {
        return Qfour;
    }

    public void setQfour(int qfour) {
        Qfour = qfour;
    }

    public int getQfive() {
        return qfive;
    }

    public void setQfive(int qfive) {
        this.qfive = qfive;
    }

    public int getHONE() {
        return HONE;
    }

    public void setHONE(int HONE) {
        this.HONE = HONE;
    }

    public int getHtWO() {
        return HtWO;
    }

    public void setHtWO(int htWO) {
        this.HtWO = htWO;
    }
}
