// Stand-in for the ePO server's client task settings: values by section and name.
package com.zenrivio.epo.task.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaskSettings {

    private final Map<List<String>, String> settings = new ConcurrentHashMap<>();

    // a setting never added reads as ""
    public String getSetting(String section, String name) {
        return settings.getOrDefault(List.of(section, name), "");
    }

    public void addSetting(String section, String name, String value) {
        settings.put(List.of(section, name), value);
    }
}
