// Stand-in for the ePO server's policy: its id and its settings.
package com.zenrivio.epo.policy.model;

import java.util.Collection;

public class PolicyObject {

    private final int id;
    private final Collection<PolicySettings> settings;

    public PolicyObject(int id, Collection<PolicySettings> settings) {
        this.id = id;
        this.settings = settings;
    }

    public int getId() {
        return id;
    }

    public Collection<PolicySettings> getPolicySettingsList() {
        return settings;
    }
}
