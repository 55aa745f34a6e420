package com.calderia.spupool.bean;

/**
 * The step count the home screen stores locally ("首页计步": {step, time}).
 */
public class StepDb {

    private int step;

    public int getStep() {
        return step;
    }
}
