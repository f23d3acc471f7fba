/*
 * Exercises the ManageTasks actions through the host, where a later request in the same test reads
 * what an earlier one saved because the cookie keeps the session. JUnit makes a new test instance
 * for each method, and HostTest gives each instance its own cookie store. So every test starts
 * from the host's fresh task and never sees another test's saves.
 */
package com.zenrivio.GROUPSHD7000;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ManageTasksTest extends HostTest {

    @Test
    void updateTaskAnswersNone() throws Exception {
        // The host answers 204 when the action returns a response with no view to forward to.
        assertEquals(204, get("ManageTasks.UpdateUpdateSettings.do").statusCode());
    }

    @Test
    void onDemandTaskSavedIsShown() throws Exception {
        // RestartFromLast=on is how a ticked checkbox arrives.
        assertEquals(204, get("ManageTasks.OnDemandSettings.do?RestartFromLast=on&strPolicy=Weekly").statusCode());
        String page = get("ManageTasks.getAllODSettings.do").body();
        assertTrue(page.contains("name=\"strPolicy\" value=\"Weekly\">"), page);
        // A ticked checkbox renders with the checked attribute; an unticked one, as in the next
        // test, renders without it.
        assertTrue(page.contains("name=\"RestartFromLast\" checked>"));
    }

    @Test
    void newOnDemandTaskShowsDefaultPolicy() throws Exception {
        // The session is fresh, so no strPolicy has been saved and the page must show od_default.
        String page = get("ManageTasks.getAllODSettings.do").body();
        assertTrue(page.contains("name=\"strPolicy\" value=\"od_default\">"), page);
        assertTrue(page.contains("name=\"RestartFromLast\">"));
    }

    @Test
    void readOnlyOrInheritedTaskIsNotSaved() throws Exception {
        get("ManageTasks.OnDemandSettings.do?strPolicy=Weekly&epoReadOnlyTask=true");
        get("ManageTasks.OnDemandSettings.do?strPolicy=Weekly&epoInheritTaskSettings=true");
        get("ManageTasks.saveConfigurationReport.do?recipientEmail=a@example.org&epoReadOnlyTask=true");
        get("ManageTasks.saveStatusReport.do?recipientEmail=a@example.org&CSV=CSV&epoInheritTaskSettings=true");
        // The host resets both flags to "false" on any request that omits them, so these reads are
        // not read-only themselves. Default values here show that none of the four flagged saves
        // stored anything.
        assertTrue(get("ManageTasks.getAllODSettings.do").body().contains("value=\"od_default\""));
        assertTrue(get("ManageTasks.showConfigurationReportTask.do").body().contains("name=\"recipientEmail\" value=\"\""));
        assertTrue(get("ManageTasks.showStatusReport.do").body().contains("name=\"recipientEmail\" value=\"\""));
    }

    @Test
    void configurationReportSavedIsShown() throws Exception {
        get("ManageTasks.saveConfigurationReport.do?recipientEmail=admin@example.org&subjectLine=Weekly+report");
        // Form values arrive URL-encoded; Weekly+report is expected back as "Weekly report".
        String page = get("ManageTasks.showConfigurationReportTask.do").body();
        assertTrue(page.contains("name=\"recipientEmail\" value=\"admin@example.org\""), page);
        assertTrue(page.contains("name=\"subjectLine\" value=\"Weekly report\""));
    }

    @Test
    void statusReportSavedIsShown() throws Exception {
        get("ManageTasks.saveStatusReport.do?recipientEmail=admin@example.org&subjectLine=Status&nRows=20&CSV=CSV");
        String page = get("ManageTasks.showStatusReport.do").body();
        assertTrue(page.contains("name=\"recipientEmail\" value=\"admin@example.org\""), page);
        assertTrue(page.contains("name=\"subjectLine\" value=\"Status\""));
        assertTrue(page.contains("name=\"nRows\" value=\"20\""));
        // The CSV=CSV choice is shown as the checked option among the format inputs.
        assertTrue(page.contains("value=\"CSV\" checked>"));
    }

    @Test
    void statusReportSavedAsHtmlShowsHtml() throws Exception {
        get("ManageTasks.saveStatusReport.do?recipientEmail=admin@example.org&CSV=HTML");
        String page = get("ManageTasks.showStatusReport.do").body();
        assertTrue(page.contains("value=\"HTML\" checked>"), page);
        // After saving HTML, the CSV input must render without checked, so only one format is
        // marked.
        assertTrue(page.contains("value=\"CSV\">"));
    }

    @Test
    void reportDefaultsComeFromTheResource() throws Exception {
        get("ManageTasks.saveConfigurationReport.do?recipientEmail=Administrator@example.org"
                + "&subjectLine=McAfee+GroupShield+for+Exchange+Configuration+Report");
        String page = get("ManageTasks.showConfigurationReportTask.do").body();
        // The address was saved with a capital A yet is expected in lower case, so the page does
        // not simply echo the submitted text. The subject lines must match exactly.
        assertTrue(page.contains("value=\"administrator@example.org\""), page);
        assertTrue(page.contains("value=\"McAfee GroupShield for Exchange Configuration Report\""));
        get("ManageTasks.saveStatusReport.do?subjectLine=McAfee+GroupShield+for+Exchange+Status+Report&CSV=CSV");
        page = get("ManageTasks.showStatusReport.do").body();
        assertTrue(page.contains("value=\"McAfee GroupShield for Exchange Status Report\""), page);
    }
}
