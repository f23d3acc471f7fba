<%@ page contentType="text/html;charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>GroupShield policy</title></head>
<body>
<h1>Policy <span id="poid">${requestScope.poid}</span>, settings <span id="psoid">${requestScope.psoid}</span></h1>
<p>Page: <span id="page"></span></p>
<script>
    // the settings page to open, a quoted literal set by ManagePolicy
    var page = ${empty requestScope.page ? 'null' : requestScope.page};
    document.getElementById('page').textContent = page;
</script>
</body>
</html>
