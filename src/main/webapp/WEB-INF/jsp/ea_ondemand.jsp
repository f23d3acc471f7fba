<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>On-demand scan task</title></head>
<body>
<form method="post" action="ManageTasks.OnDemandSettings.do">
    <p>Policy: <input name="strPolicy" value="${fn:escapeXml(strSelected)}"${radioState == 'true' ? ' disabled' : ''}></p>
    <p><input type="checkbox" name="RestartFromLast"${state == 'true' ? ' checked' : ''}${radioState == 'true' ? ' disabled' : ''}>
        Restart from the last item scanned</p>
    <p><input type="submit" value="Save"></p>
</form>
</body>
</html>
