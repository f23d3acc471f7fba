/*
 * Drives the ManagePolicy actions over HTTP through the host, which builds the request's policy
 * from the poid and psoid query parameters. The tests check each policy view, a request with no
 * policy, and a policy with no settings, and they call CheckboxToDB directly.
 */
package com.zenrivio.GROUPSHD7000;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class ManagePolicyTest extends HostTest {

    /**
     * Index i is the page that ViewPolicy(i+1) must name; for example, ViewPolicy2 gives
     * 'databasemanagement'. The single quotes belong to the expected script literal.
     */
    private static final String[] PAGES = {"'antispamsettigns'", "'databasemanagement'", "'diagnostics'",
            "'notificationsettigns'", "'oasettings'", "'policy_manager'", "'datsettings'"};

    @Test
    void eachPolicyPageShowsItsPageAndIds() throws Exception {
        for (int i = 0; i < PAGES.length; i++) {
            HttpResponse<String> page = get("ManagePolicy.ViewPolicy" + (i + 1) + ".do?poid=12&psoid=34");
            assertEquals(200, page.statusCode());
            assertTrue(page.body().contains("var page = " + PAGES[i] + ";"), page.body());
            assertTrue(page.body().contains("<span id=\"poid\">12</span>"));
            assertTrue(page.body().contains("<span id=\"psoid\">34</span>"));
        }
    }

    @Test
    void withoutPolicyTheActionFails() throws Exception {
        // Without poid the host puts no policy on the request. The action's exception message then
        // becomes the body of the 500 error.
        HttpResponse<String> page = get("ManagePolicy.ViewPolicy1.do");
        assertEquals(500, page.statusCode());
        assertTrue(page.body().contains("Failed to get policy object from request"));
    }

    @Test
    void policyWithoutSettingsOpensNoPage() throws Exception {
        HttpResponse<String> page = get("ManagePolicy.ViewPolicy1.do?poid=12");
        assertEquals(200, page.statusCode());
        // With poid but no psoid, the policy has an empty settings list, and the page variable is
        // the script value null.
        assertTrue(page.body().contains("var page = null;"));
        assertFalse(page.body().contains("antispamsettigns"));
    }

    @Test
    void checkboxToDB() {
        ManagePolicy policy = new ManagePolicy();
        // Only "on" maps to "1"; a checkbox left out of the form arrives as null and maps to "0".
        assertEquals("1", policy.CheckboxToDB("on"));
        assertEquals("0", policy.CheckboxToDB("off"));
        assertEquals("0", policy.CheckboxToDB(null));
    }
}
