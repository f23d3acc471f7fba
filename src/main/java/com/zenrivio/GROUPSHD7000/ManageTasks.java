/*
 * Reads and writes the TaskSettings object kept on the Orion user under "epoTaskSettings". In its
 * "ePOTask" section, numbered entries value0, value1 and so on each hold a string of the form
 * path|type|value, and NumberOfValues holds how many entries there are. The save actions
 * (saveStatusReport, saveConfigurationReport, OnDemandSettings) rewrite those entries only when
 * both epoInheritTaskSettings and epoReadOnlyTask are the string "false" and return no view. The
 * show actions (getAllODSettings, showConfigurationReportTask, showStatusReport) take the text
 * after the last "|" of chosen entries, put it on the request and forward to a JSP. Entry numbers
 * must agree between each save and its show: value5 is a report recipient but an on-demand resume
 * flag.
 */
package com.zenrivio.GROUPSHD7000;

import com.zenrivio.epo.task.model.TaskSettings;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.auth.OrionUser;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.mvc.ValidateException;
import com.zenrivio.orion.core.servlet.util.UserUtil;
import com.zenrivio.orion.core.util.resource.Resource;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageTasks {

    /**
     * Performs no checks, so every request passes validation.
     */
    public void validate(HttpServletRequest req) throws ValidateException {

    }

    public ActionResponse UpdateUpdateSettings(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        // Returns an empty response without reading or changing any settings.
        return ActionResponse.none();
    }

    public ActionResponse getAllODSettings(HttpServletRequest req,
            HttpServletResponse res) throws Exception {
        // Each stored entry is path|type|value, and only the text after the last separator is the
        // value the page needs.
        String strSeparator = "|";
        String mSelectedString = "";

        // Expects the user to already hold the task settings; this action only reads them.
        TaskSettings taskSettings = (TaskSettings) UserUtil
                .getOrionUser(req).getAttribute("epoTaskSettings");

        // radioState to disable the checkbox and list
        if (("true".equals(UserUtil.getOrionUser(req).getAttribute(
                "epoInheritTaskSettings")))
                || ("true".equals(UserUtil.getOrionUser(req).getAttribute(
                        "epoReadOnlyTask")))) {

            // Either flag being "true" is enough to make the form read-only on the page.
            req.setAttribute("radioState", "true");
        } else {
            req.setAttribute("radioState", "false");
        }

        // value5 is used to store list status and Restart from Last checkbox
        // status and value7 is used to
        // store the selected policy
        mSelectedString = taskSettings.getSetting("ePOTask", "NumberOfValues");

        // The raw count is passed to the JSP unchanged, and it is also parsed below, so it must be
        // a number or parseInt throws.
        req.setAttribute("NumberOfValues", mSelectedString);

        // A count of 5 means only the header entries value0 to value4 exist, so defaults are
        // shown; after OnDemandSettings has run the count is 8 and the stored values are read
        // instead.
        if (Integer.parseInt(mSelectedString) == 5) {
            req.setAttribute("state", "false");
            req.setAttribute("strSelected", "od_default");
        } else {
            mSelectedString = taskSettings.getSetting("ePOTask", "value5");

            // For "ePOTask.What.OnDemand.ResumeEnabled|boolean|true", lastIndexOf gives the last
            // "|" and the substring after it is "true". Without any "|", lastIndexOf returns -1,
            // so the whole string is used.
            req.setAttribute("state", mSelectedString.substring(mSelectedString
                    .lastIndexOf(strSeparator) + 1));

            mSelectedString = taskSettings.getSetting("ePOTask", "value7");

            // value7 holds the policy name; a name that itself contains "|" would yield only the
            // part after its last "|".
            req.setAttribute("strSelected", mSelectedString
                    .substring(mSelectedString.lastIndexOf(strSeparator) + 1));
        }

        return ActionResponse.forward("/GROUPSHD7000",
                "/WEB-INF/jsp/ea_ondemand.jsp");
    }

    public ActionResponse showConfigurationReportTask(HttpServletRequest req,
            HttpServletResponse resp) {
        String appval = "";
        String nRecepient = "";
        String nSubject = "";
        String mValue6 = "";
        String mValue5 = "";
        String strSeparator = "|";

        TaskSettings taskSettings = (TaskSettings) UserUtil
                .getOrionUser(req).getAttribute("epoTaskSettings");

        OrionUser user = UserUtil.getOrionUser(req);
        // The resource bundle supplies localized defaults that replace the built-in placeholder
        // recipient and subject below.
        Resource resource = OrionCore
                .getResource("GROUPSHD7000");

        appval = taskSettings.getSetting("ePOTask", "NumberOfValues");

        req.setAttribute("NumberOfValues", appval);

        mValue5 = taskSettings.getSetting("ePOTask", "value5");

        // value5 is the recipient entry written by saveConfigurationReport.
        nRecepient = mValue5
                .substring(mValue5.lastIndexOf(strSeparator) + 1);

        // selecting default values

        if (nRecepient.equalsIgnoreCase("administrator@example.org")) {
            // A stored recipient equal, ignoring case, to the fixed placeholder address is swapped
            // for the localized default for the user's locale; any other address is shown as
            // stored.
            nRecepient = resource.getString("gse.configreporttask.defaultEmail",
                    user.getLocale());
        }

        req.setAttribute("recipientEmailId", nRecepient);

        mValue6 = taskSettings.getSetting("ePOTask", "value6");

        nSubject = mValue6
                .substring(mValue6.lastIndexOf(strSeparator) + 1);

        // The same swap for the subject, using the configuration report's fixed default text and
        // its localized resource key.
        if (nSubject.equalsIgnoreCase("McAfee GroupShield for Exchange Configuration Report")) {
            nSubject = resource.getString("gse.configreporttask.defaultSubject",
                    user.getLocale());
        }

        req.setAttribute("subjectField", nSubject);
        return ActionResponse.forward("/GROUPSHD7000",
                "/WEB-INF/jsp/ConfigurationReportTask.jsp");
    }

    public ActionResponse saveStatusReport(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        // Write guard: the settings change only when both flags are exactly "false"; any other
        // value, including an absent flag, leaves them untouched.
        OrionUser ouser = UserUtil.getOrionUser(req);

        // to check whether the radio button is enabled or disabled
        if ("false".equals(ouser.getAttribute("epoInheritTaskSettings"))
                && "false".equals(ouser.getAttribute("epoReadOnlyTask"))) {
            TaskSettings mTaskSettings = (TaskSettings) ouser
                    .getAttribute("epoTaskSettings");
            // Without a settings object on the user nothing is written, and the action still
            // returns normally.
            if (mTaskSettings != null) {

                // Section 1
                mTaskSettings.addSetting("ePOTask", "Inherit", "false");
                // value0 to value4 form a fixed header; value2 names the task type,
                // StatusReportTask, that this entry set belongs to.
                mTaskSettings.addSetting("ePOTask", "value0",
                        "ePOTask|undefined|");
                // Section 2
                mTaskSettings.addSetting("ePOTask", "value1",
                        "ePOTask.What|undefined|");
                mTaskSettings.addSetting("ePOTask", "value2",
                        "ePOTask.Type|string|StatusReportTask");
                // Section 3
                mTaskSettings.addSetting("ePOTask", "value3",
                        "ePOTask.What.Report|undefined|");
                mTaskSettings.addSetting("ePOTask", "value4",
                        "ePOTask.Name|string|StatusReport Task");
                // Section4
                String mRecipientEmail = req
                        .getParameter("recipientEmail");

                // Request text is appended after "|string|" as is; a missing parameter becomes the
                // text "null" through string concatenation.
                mTaskSettings.addSetting("ePOTask", "value5",
                        "ePOTask.What.Report.Recipient|string|"
                                + mRecipientEmail);

                String mSubject = req
                        .getParameter("subjectLine");

                mTaskSettings.addSetting("ePOTask", "value6",
                        "ePOTask.What.Report.Subject|string|"
                                + mSubject);

                String mRows = req
                        .getParameter("nRows");
                // The row count is stored as a string, and showStatusReport hands it back to the
                // page unchanged.
                mTaskSettings.addSetting("ePOTask", "value7",
                        "ePOTask.What.Report.NumRows|string|"
                                + mRows);

                String mMail = req.getParameter("CSV");
                // Only the exact value "CSV" stores True; showStatusReport later checks for "True"
                // to choose between the CSV and HTML options.
                if (mMail.equals("CSV")) {
                    mTaskSettings
                            .addSetting("ePOTask", "value8",
                                    "ePOTask.What.Report.REPORT_CSV|boolean|True");
                } else {
                    mTaskSettings
                            .addSetting("ePOTask", "value8",
                                    "ePOTask.What.Report.REPORT_CSV|boolean|False");
                }

                // 9 counts value0 through value8; adding or removing an entry means changing this
                // number too.
                mTaskSettings.addSetting("ePOTask", "NumberOfValues", "9");
            }
        }
        return ActionResponse.none();
    }

    /**
     * Reads back value5 to value8 as written by saveStatusReport, replacing placeholder defaults
     * with localized text.
     */
    public ActionResponse showStatusReport(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        String nRecepient = "";
        String nSubject = "";

        String mValue5 = "";
        String strSeparator = "|";
        String mValue6 = "";
        TaskSettings taskSettings = (TaskSettings) UserUtil
                .getOrionUser(req).getAttribute("epoTaskSettings");

        mValue5 = taskSettings.getSetting("ePOTask", "value5");

        nRecepient = mValue5
                .substring(mValue5.lastIndexOf(strSeparator) + 1);

        // Default Values from Resources
        Resource resource = OrionCore
                .getResource("GROUPSHD7000");

        OrionUser user = UserUtil.getOrionUser(req);

        // The recipient default uses the configuration report's resource key, while the subject
        // below uses the status report's own key.
        if (nRecepient.equalsIgnoreCase("administrator@example.org")) {
            nRecepient = resource.getString("gse.configreporttask.defaultEmail",
                    user.getLocale());
        }

        req.setAttribute("recipientEmailId", nRecepient);
        mValue6 = taskSettings.getSetting("ePOTask", "value6");

        nSubject = mValue6
                .substring(mValue6.lastIndexOf(strSeparator) + 1);

        // Only this fixed default subject is replaced; an edited subject is shown as stored.
        if (nSubject.equalsIgnoreCase("McAfee GroupShield for Exchange Status Report")) {
            nSubject = resource.getString("gse.statusreporttask.defaultSubject",
                    user.getLocale());
        }

        req.setAttribute("subjectField", nSubject);

        String mRows = taskSettings.getSetting("ePOTask", "value7");
        // For "ePOTask.What.Report.NumRows|string|25" this yields "25".
        mRows = mRows
                .substring(mRows.lastIndexOf(strSeparator) + 1);
        req.setAttribute("nRows", mRows);

        String mMail = taskSettings.getSetting("ePOTask", "value8");
        mMail = mMail.substring(mMail.lastIndexOf(strSeparator) + 1);

        // The check is case-sensitive on "True", the form saveStatusReport writes; any other value
        // selects HTML, so exactly one of the two flags is "true".
        if (mMail.equals("True")) {
            req.setAttribute("CSV", "true");
            req.setAttribute("HTML", "false");
        } else {
            req.setAttribute("HTML", "true");
            req.setAttribute("CSV", "false");
        }

        return ActionResponse.forward("/GROUPSHD7000",
                "/WEB-INF/jsp/StatusReportTask.jsp");
    }

    /**
     * Writes seven entries, value0 to value6, for a ReportTask; showConfigurationReportTask reads
     * value5 and value6 back.
     */
    public ActionResponse saveConfigurationReport(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        OrionUser ouser = UserUtil.getOrionUser(req);

        // Uses the same write guard as saveStatusReport: both flags must be exactly "false".
        if ("false".equals(ouser.getAttribute("epoInheritTaskSettings"))
                && "false".equals(ouser.getAttribute("epoReadOnlyTask"))) {

            TaskSettings mTaskSettings = (TaskSettings) ouser
                    .getAttribute("epoTaskSettings");
            if (mTaskSettings != null) {

                // Section 1
                mTaskSettings.addSetting("ePOTask", "Inherit", "false");
                mTaskSettings.addSetting("ePOTask", "value0",
                        "ePOTask|undefined|");
                // Section 2
                mTaskSettings.addSetting("ePOTask", "value1",
                        "ePOTask.What|undefined|");
                mTaskSettings.addSetting("ePOTask", "value2",
                        "ePOTask.Type|string|ReportTask");
                // Section3
                mTaskSettings.addSetting("ePOTask", "value3",
                        "ePOTask.What.Report|undefined|");
                mTaskSettings.addSetting("ePOTask", "value4",
                        "ePOTask.Name|string|ConfigurationReport Task");
                // Section4
                String mRecipientEmail = req
                        .getParameter("recipientEmail");
                mTaskSettings.addSetting("ePOTask", "value5",
                        "ePOTask.What.Report.Recipient|string|"
                                + mRecipientEmail);

                String mSubject = req
                        .getParameter("subjectLine");
                mTaskSettings.addSetting("ePOTask", "value6",
                        "ePOTask.What.Report.Subject|string|"
                                + mSubject);

                // 7 matches value0 through value6 written above.
                mTaskSettings.addSetting("ePOTask", "NumberOfValues", "7");
            }
        }
        return ActionResponse.none();
    }

    /**
     * Writes eight on-demand entries. Unlike the report tasks, value2 here is a path and the task
     * type sits in value3.
     */
    public ActionResponse OnDemandSettings(HttpServletRequest req,
            HttpServletResponse resp) throws Exception {
        OrionUser ouser = UserUtil.getOrionUser(req);

        if ("false".equals(ouser.getAttribute("epoInheritTaskSettings"))
                && "false".equals(ouser.getAttribute("epoReadOnlyTask"))) {

            TaskSettings mTaskSettings = (TaskSettings) ouser
                    .getAttribute("epoTaskSettings");
            if (mTaskSettings != null) {

                // Section 1
                mTaskSettings.addSetting("ePOTask", "Inherit", "false");
                mTaskSettings.addSetting("ePOTask", "value0",
                        "ePOTask|undefined|");
                // Section 2
                mTaskSettings.addSetting("ePOTask", "value1",
                        "ePOTask.What|undefined|");
                mTaskSettings
                        .addSetting("ePOTask", "value2",
                                "ePOTask.What.OnDemand|undefined|");
                // Section 3
                mTaskSettings.addSetting("ePOTask", "value3",
                        "ePOTask.Type|string|ScanTask");
                mTaskSettings.addSetting("ePOTask", "value4",
                        "ePOTask.Name|string|On-Demand Task");
                // Section 4
                String mListStatus = "";
                String mCheckboxStatus = "";

                // The check ignores case, and an absent checkbox gives null, which fails the test
                // and stores false. Both value5 and value6 always carry the same boolean.
                if ("on".equalsIgnoreCase(req
                        .getParameter("RestartFromLast"))) {
                    mListStatus = "ePOTask.What.OnDemand.ResumeEnabled|boolean|true";
                    mCheckboxStatus = "ePOTask.What.OnDemand.RestartFromLastItem|boolean|true";
                } else {
                    mListStatus = "ePOTask.What.OnDemand.ResumeEnabled|boolean|false";
                    mCheckboxStatus = "ePOTask.What.OnDemand.RestartFromLastItem|boolean|false";
                }

                // Adding into ePO
                mTaskSettings.addSetting("ePOTask", "value5", mListStatus);
                mTaskSettings.addSetting("ePOTask", "value6", mCheckboxStatus);

                // The chosen policy name goes into value7, which getAllODSettings returns as
                // strSelected.
                String mSelectedPolicy = req
                        .getParameter("strPolicy");

                // Adding into ePO
                mTaskSettings.addSetting("ePOTask", "value7",
                        "ePOTask.What.OnDemand.PolicyName|string|"
                                + mSelectedPolicy);

                // 8 counts value0 through value7; getAllODSettings shows defaults only when the
                // count is 5, so after this save it reads the stored entries.
                mTaskSettings.addSetting("ePOTask", "NumberOfValues", "8");
            }
        }

        return ActionResponse.none();
    }

}
