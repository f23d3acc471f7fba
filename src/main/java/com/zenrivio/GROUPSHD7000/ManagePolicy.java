/*
 * Seven view actions share one flow: each reads the PolicyObject that must already be in the
 * request attribute "epoPolicyObject", takes the first PolicySettings from its list, and puts that
 * settings object and both ids on the request, storing the ids on the Orion user as well. Each
 * then forwards to the same Index.jsp, and the actions differ only in the quoted page name they
 * set. When the settings list is empty, nothing is put on the request but the forward still
 * happens, and a missing policy object aborts with an Exception. validate accepts every request,
 * and CheckboxToDB turns a checkbox value into "1" or "0".
 */
package com.zenrivio.GROUPSHD7000;

import com.zenrivio.epo.policy.model.PolicyObject;
import com.zenrivio.epo.policy.model.PolicySettings;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.auth.OrionUser;
import com.zenrivio.orion.core.db.base.DatabaseUtil;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.mvc.ValidateException;
import com.zenrivio.orion.core.servlet.util.UserUtil;

import java.sql.Connection;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManagePolicy {
    // View anti-spam settings
    public ActionResponse ViewPolicy1(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        Connection conn = null;
        try {
            conn = OrionCore.getDb().getConnection();

            // The policy object must be placed on the request before this action runs; it is only
            // read here, never created or loaded.
            PolicyObject po = (PolicyObject) req
                    .getAttribute("epoPolicyObject");
            // Without a policy object there is nothing to show, so the action throws instead of
            // forwarding.
            if (po == null) {
                throw new Exception("Failed to get policy object from request");
            }
            Collection<PolicySettings> settings = po.getPolicySettingsList();
            // An empty settings list is not an error: the page is still forwarded, but pso, poid,
            // psoid and page stay unset, so Index.jsp must cope without them.
            if (settings.size() > 0) {
                // Only the first element is used, and which element that is depends on the
                // iteration order of the collection returned by getPolicySettingsList.
                PolicySettings pso = settings.iterator().next();
                req.setAttribute("pso", pso);
                OrionUser user = UserUtil.getOrionUser(req);
                // The ids go on the user as well as on the request so that they outlive this
                // request, and later actions for the same user can read poid and psoid.
                user.setAttribute("poid", po.getId());
                user.setAttribute("psoid", pso.getId());
                req.setAttribute("poid", po.getId());
                req.setAttribute("psoid", pso.getId());
                // The value carries its own single quotes, so Index.jsp receives it already
                // quoted; a new page name has to follow the same form.
                req.setAttribute("page", "'antispamsettigns'");
            }

        } finally {
            DatabaseUtil.close(conn);
        }

        // All seven actions forward to the same target, so the page attribute alone tells
        // Index.jsp which settings view to render.
        return ActionResponse.forward("GROUPSHD7000",
                "/DATA/Locale/0409/html/Index.jsp");
    }

    // View database management settings
    public ActionResponse ViewPolicy2(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        Connection conn = null;
        try {
            conn = OrionCore.getDb().getConnection();

            PolicyObject po = (PolicyObject) req
                    .getAttribute("epoPolicyObject");
            if (po == null) {
                throw new Exception("Failed to get policy object from request");
            }
            Collection<PolicySettings> settings = po.getPolicySettingsList();
            if (settings.size() > 0) {
                PolicySettings pso = settings.iterator().next();
                req.setAttribute("pso", pso);
                OrionUser user = UserUtil.getOrionUser(req);
                user.setAttribute("poid", po.getId());
                user.setAttribute("psoid", pso.getId());
                req.setAttribute("poid", po.getId());
                req.setAttribute("psoid", pso.getId());
                // Only this page value differs from ViewPolicy1, and the rest of the method
                // repeats that flow step for step, so a change to one action usually belongs in
                // all seven.
                req.setAttribute("page", "'databasemanagement'");
            }

        } finally {
            DatabaseUtil.close(conn);
        }

        return ActionResponse.forward("GROUPSHD7000",
                "/DATA/Locale/0409/html/Index.jsp");
    }

    // View diagnostics settings
    public ActionResponse ViewPolicy3(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        Connection conn = null;
        try {
            conn = OrionCore.getDb().getConnection();

            PolicyObject po = (PolicyObject) req
                    .getAttribute("epoPolicyObject");
            if (po == null) {
                throw new Exception("Failed to get policy object from request");
            }
            Collection<PolicySettings> settings = po.getPolicySettingsList();
            if (settings.size() > 0) {
                PolicySettings pso = settings.iterator().next();
                req.setAttribute("pso", pso);
                OrionUser user = UserUtil.getOrionUser(req);
                user.setAttribute("poid", po.getId());
                user.setAttribute("psoid", pso.getId());
                req.setAttribute("poid", po.getId());
                req.setAttribute("psoid", pso.getId());
                // Same flow as ViewPolicy1, selecting the 'diagnostics' page.
                req.setAttribute("page", "'diagnostics'");
            }

        } finally {
            DatabaseUtil.close(conn);
        }

        return ActionResponse.forward("GROUPSHD7000",
                "/DATA/Locale/0409/html/Index.jsp");
    }

    // View notification settings
    public ActionResponse ViewPolicy4(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        Connection conn = null;
        try {
            conn = OrionCore.getDb().getConnection();

            PolicyObject po = (PolicyObject) req
                    .getAttribute("epoPolicyObject");
            if (po == null) {
                throw new Exception("Failed to get policy object from request");
            }
            Collection<PolicySettings> settings = po.getPolicySettingsList();
            if (settings.size() > 0) {
                PolicySettings pso = settings.iterator().next();
                req.setAttribute("pso", pso);
                OrionUser user = UserUtil.getOrionUser(req);
                user.setAttribute("poid", po.getId());
                user.setAttribute("psoid", pso.getId());
                req.setAttribute("poid", po.getId());
                req.setAttribute("psoid", pso.getId());
                // Same flow as ViewPolicy1, selecting the 'notificationsettigns' page exactly as
                // spelled, since Index.jsp matches on this text.
                req.setAttribute("page", "'notificationsettigns'");
            }

        } finally {
            DatabaseUtil.close(conn);
        }

        return ActionResponse.forward("GROUPSHD7000",
                "/DATA/Locale/0409/html/Index.jsp");
    }

    // View on-access settings
    public ActionResponse ViewPolicy5(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        Connection conn = null;
        try {
            conn = OrionCore.getDb().getConnection();

            PolicyObject po = (PolicyObject) req
                    .getAttribute("epoPolicyObject");
            if (po == null) {
                throw new Exception("Failed to get policy object from request");
            }
            Collection<PolicySettings> settings = po.getPolicySettingsList();
            if (settings.size() > 0) {
                PolicySettings pso = settings.iterator().next();
                req.setAttribute("pso", pso);
                OrionUser user = UserUtil.getOrionUser(req);
                user.setAttribute("poid", po.getId());
                user.setAttribute("psoid", pso.getId());
                req.setAttribute("poid", po.getId());
                req.setAttribute("psoid", pso.getId());
                // Same flow as ViewPolicy1, selecting the 'oasettings' page.
                req.setAttribute("page", "'oasettings'");
            }

        } finally {
            DatabaseUtil.close(conn);
        }

        return ActionResponse.forward("GROUPSHD7000",
                "/DATA/Locale/0409/html/Index.jsp");
    }

    // View policy manager settings
    public ActionResponse ViewPolicy6(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        Connection conn = null;
        try {
            conn = OrionCore.getDb().getConnection();

            PolicyObject po = (PolicyObject) req
                    .getAttribute("epoPolicyObject");
            if (po == null) {
                throw new Exception("Failed to get policy object from request");
            }
            Collection<PolicySettings> settings = po.getPolicySettingsList();
            if (settings.size() > 0) {
                PolicySettings pso = settings.iterator().next();
                req.setAttribute("pso", pso);
                OrionUser user = UserUtil.getOrionUser(req);
                user.setAttribute("poid", po.getId());
                user.setAttribute("psoid", pso.getId());
                req.setAttribute("poid", po.getId());
                req.setAttribute("psoid", pso.getId());
                // Same flow as ViewPolicy1, selecting the 'policy_manager' page.
                req.setAttribute("page", "'policy_manager'");
            }

        } finally {
            DatabaseUtil.close(conn);
        }

        return ActionResponse.forward("GROUPSHD7000",
                "/DATA/Locale/0409/html/Index.jsp");
    }

    // View DAT settings
    public ActionResponse ViewPolicy7(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        Connection conn = null;
        try {
            conn = OrionCore.getDb().getConnection();

            PolicyObject po = (PolicyObject) req
                    .getAttribute("epoPolicyObject");
            if (po == null) {
                throw new Exception("Failed to get policy object from request");
            }
            Collection<PolicySettings> settings = po.getPolicySettingsList();
            if (settings.size() > 0) {
                PolicySettings pso = settings.iterator().next();
                req.setAttribute("pso", pso);
                OrionUser user = UserUtil.getOrionUser(req);
                user.setAttribute("poid", po.getId());
                user.setAttribute("psoid", pso.getId());
                req.setAttribute("poid", po.getId());
                req.setAttribute("psoid", pso.getId());
                // Same flow as ViewPolicy1, selecting the 'datsettings' page.
                req.setAttribute("page", "'datsettings'");
            }
        } finally {
            DatabaseUtil.close(conn);
        }

        return ActionResponse.forward("GROUPSHD7000",
                "/DATA/Locale/0409/html/Index.jsp");
    }

    /**
     * Performs no checks, so every request passes validation.
     */
    public void validate(HttpServletRequest req) throws ValidateException {

    }

    public String CheckboxToDB(String id) {
        // The match is exact and case-sensitive: "on" gives "1", while "ON", an empty string or
        // null all give "0". Calling equals on the literal means a null id does not throw.
        if ("on".equals(id)) {
            return "1";
        } else {
            return "0";
        }
    }

}
