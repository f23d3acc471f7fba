<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>Configuration report task</title></head>
<body>
<form method="post" action="ManageTasks.saveConfigurationReport.do">
    <p>Recipient: <input name="recipientEmail" value="${fn:escapeXml(recipientEmailId)}"></p>
    <p>Subject: <input name="subjectLine" value="${fn:escapeXml(subjectField)}"></p>
    <p><input type="submit" value="Save"></p>
</form>
</body>
</html>
