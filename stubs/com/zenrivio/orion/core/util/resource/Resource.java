// Stand-in for the Orion server's string resource: the ResourceBundle of the same name.
package com.zenrivio.orion.core.util.resource;

import java.util.Locale;
import java.util.ResourceBundle;

public class Resource {

    private final String name;

    public Resource(String name) {
        this.name = name;
    }

    public String getString(String key, Locale locale) {
        return ResourceBundle.getBundle(name, locale).getString(key);
    }
}
