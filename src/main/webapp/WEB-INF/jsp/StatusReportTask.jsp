<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>Status report task</title></head>
<body>
<form method="post" action="ManageTasks.saveStatusReport.do">
    <p>Recipient: <input name="recipientEmail" value="${fn:escapeXml(recipientEmailId)}"></p>
    <p>Subject: <input name="subjectLine" value="${fn:escapeXml(subjectField)}"></p>
    <p>Rows: <input name="nRows" value="${fn:escapeXml(nRows)}"></p>
    <p>Format: <input type="radio" name="CSV" value="CSV"${CSV == 'true' ? ' checked' : ''}> CSV
        <input type="radio" name="CSV" value="HTML"${HTML == 'true' ? ' checked' : ''}> HTML</p>
    <p><input type="submit" value="Save"></p>
</form>
</body>
</html>
