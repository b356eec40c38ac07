package com.taldetor.yjk.yunxin.model;

import java.util.List;

/**
 * A group of the evaluation dialog's true-house tab: its label and the levels to choose from.
 */
public class EvaluateLabel {
    private final String label;
    private final List<String> levels;

    public EvaluateLabel(String label, List<String> levels) {
        this.label = label;
        this.levels = levels;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getLevels() {
        return levels;
    }
}
