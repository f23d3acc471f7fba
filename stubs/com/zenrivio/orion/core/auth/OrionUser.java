// Stand-in for the Orion server's signed-in user: named attributes and the user's locale.
package com.zenrivio.orion.core.auth;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OrionUser {

    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private final Locale locale;

    public OrionUser(Locale locale) {
        this.locale = locale;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public Locale getLocale() {
        return locale;
    }
}
