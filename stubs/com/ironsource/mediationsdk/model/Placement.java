package com.ironsource.mediationsdk.model;

/** Stand-in for the ironSource SDK's placement: the reward name c() and amount d() it gives. */
public class Placement {

    private final String rewardName;
    private final int rewardAmount;

    /**
     * Holds only a reward; the SDK's Placement also has an id and name.
     */
    public Placement(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String c() {
        return rewardName;
    }

    public int d() {
        return rewardAmount;
    }
}
