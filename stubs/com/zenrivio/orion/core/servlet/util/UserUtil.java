// Stand-in for the Orion server's UserUtil: the user that the host signed in for the session.
package com.zenrivio.orion.core.servlet.util;

import com.zenrivio.orion.core.auth.OrionUser;

import javax.servlet.http.HttpServletRequest;

public class UserUtil {

    public static OrionUser getOrionUser(HttpServletRequest req) {
        return (OrionUser) req.getSession().getAttribute(OrionUser.class.getName());
    }
}
