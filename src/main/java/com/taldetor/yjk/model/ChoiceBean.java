/*
 * An immutable number-and-label pair: both fields are final and set only by the constructor.
 */
package com.taldetor.yjk.model;

/**
 * 选择项：编号与文字
 */
public class ChoiceBean {

    private final int index;
    private final String label;

    public ChoiceBean(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
