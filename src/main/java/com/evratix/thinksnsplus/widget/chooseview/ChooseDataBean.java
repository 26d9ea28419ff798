/*
 * Plain mutable holder for one option; a new instance has null text and is unchecked until its
 * setters run.
 */
package com.evratix.thinksnsplus.widget.chooseview;

/**
 * One choice of a list of options: its text and whether it is chosen.
 */
public class ChooseDataBean {
    private String text;
    private boolean isChecked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
