// Stand-in for the ePO server's policy settings object.
package com.zenrivio.epo.policy.model;

public class PolicySettings {

    private final int id;

    public PolicySettings(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
