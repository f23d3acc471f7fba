/*
 * Stand-in for the Orion server that loads this extension: embedded Tomcat 9 serving
 * src/main/webapp at /GROUPSHD7000, signing each HTTP session in as one OrionUser and
 * handing /GROUPSHD7000/<Class>.<method>.do to com.zenrivio.GROUPSHD7000.<Class>, and
 * naming a computer's product properties at /GROUPSHD7000/productProperties.
 */
package com.zenrivio.orion.host;

import com.zenrivio.GROUPSHD7000.ProductSettingsFormatter;
import com.zenrivio.epo.policy.model.PolicyObject;
import com.zenrivio.epo.policy.model.PolicySettings;
import com.zenrivio.epo.task.model.TaskSettings;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.auth.OrionUser;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.util.UserUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;

public class OrionHost extends HttpServlet {

    private static final String EXTENSION = "com.zenrivio.GROUPSHD7000.";

    private final Tomcat tomcat = new Tomcat();
    private final ProductSettingsFormatter formatter = new ProductSettingsFormatter();

    public static void main(String[] args) throws Exception {
        OrionHost host = start(Integer.getInteger("port", 8080));
        System.out.println("Serving http://localhost:" + host.getPort() + "/GROUPSHD7000/");
        host.tomcat.getServer().await();
    }

    // Starts the host on the port given, 0 for a free one
    public static OrionHost start(int port) throws LifecycleException {
        OrionHost host = new OrionHost();
        host.formatter.setResource(OrionCore.getResource("GROUPSHD7000"));
        host.formatter.setPropNames("GROUPSHD7000");
        host.tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
        host.tomcat.setHostname("localhost");
        host.tomcat.setPort(port);
        host.tomcat.getConnector().setProperty("address", "localhost");
        Context ctx = host.tomcat.addWebapp("/GROUPSHD7000", new File("src/main/webapp").getAbsolutePath());
        ctx.setParentClassLoader(OrionHost.class.getClassLoader());
        ctx.addServletContainerInitializer((classes, servletContext) ->
                servletContext.addServlet("orion", host).addMapping("*.do", "/productProperties"), null);
        host.tomcat.start();
        return host;
    }

    public int getPort() {
        return tomcat.getConnector().getLocalPort();
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        OrionUser user = UserUtil.getOrionUser(req);
        if (user == null) {
            user = new OrionUser(req.getLocale());
            // the task being edited: a new task, its five common values
            TaskSettings task = new TaskSettings();
            task.addSetting("ePOTask", "NumberOfValues", "5");
            user.setAttribute("epoTaskSettings", task);
            req.getSession().setAttribute(OrionUser.class.getName(), user);
        }
        for (String flag : new String[] {"epoInheritTaskSettings", "epoReadOnlyTask"}) {
            String value = req.getParameter(flag);
            user.setAttribute(flag, value == null ? "false" : value);
        }
        // the policy being edited, with the settings psoid when given
        String poid = req.getParameter("poid");
        if (poid != null) {
            String psoid = req.getParameter("psoid");
            List<PolicySettings> settings = psoid == null
                    ? List.of() : List.of(new PolicySettings(Integer.parseInt(psoid)));
            req.setAttribute("epoPolicyObject", new PolicyObject(Integer.parseInt(poid), settings));
        }
        if (req.getServletPath().equals("/productProperties")) {
            showProperties(req, resp, user.getLocale());
            return;
        }
        // /<Class>.<method>.do
        String[] names = req.getServletPath().substring(1).split("\\.");
        Object action;
        Method method;
        try {
            Class<?> type = Class.forName(EXTENSION + names[0]);
            action = type.getConstructor().newInstance();
            method = type.getMethod(names[1], HttpServletRequest.class, HttpServletResponse.class);
        } catch (ReflectiveOperationException | ArrayIndexOutOfBoundsException e) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        ActionResponse answer;
        try {
            action.getClass().getMethod("validate", HttpServletRequest.class).invoke(action, req);
            answer = (ActionResponse) method.invoke(action, req, resp);
        } catch (InvocationTargetException e) {
            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getCause().getMessage());
            return;
        } catch (ReflectiveOperationException e) {
            throw new ServletException(e);
        }
        if (answer.getPath() == null) {
            resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
        } else {
            req.getRequestDispatcher(answer.getPath()).forward(req, resp);
        }
    }

    // The section's name, then each setting's, named by the formatter when it knows the product
    private void showProperties(HttpServletRequest req, HttpServletResponse resp, Locale locale)
            throws IOException {
        boolean named = formatter.canFormatForThisProduct(req.getParameter("product"));
        String section = req.getParameter("section");
        resp.setContentType("text/plain;charset=UTF-8");
        PrintWriter out = resp.getWriter();
        out.println(named ? formatter.formatSectionName(section, locale) : section);
        for (String setting : Objects.requireNonNullElse(req.getParameterValues("setting"), new String[0])) {
            out.println(named ? formatter.formatSettingName(section, setting, locale) : setting);
        }
    }
}
