// Stand-in for the Orion server's answer to an action: a forward to a view, or none.
package com.zenrivio.orion.core.servlet;

public class ActionResponse {

    private final String path;

    private ActionResponse(String path) {
        this.path = path;
    }

    // module: this extension, the only one the host serves
    public static ActionResponse forward(String module, String path) {
        return new ActionResponse(path);
    }

    public static ActionResponse none() {
        return new ActionResponse(null);
    }

    // the view inside the extension's web folder; null for none()
    public String getPath() {
        return path;
    }
}
