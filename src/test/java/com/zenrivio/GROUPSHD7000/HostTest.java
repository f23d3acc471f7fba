package com.zenrivio.GROUPSHD7000;

import com.zenrivio.orion.host.OrionHost;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

// Starts the host once on a free port; each test is a session of its own
abstract class HostTest {

    private static OrionHost host;

    /**
     * JUnit makes a new instance for each test, so each test has its own cookies and so a new
     * session.
     */
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    HttpResponse<String> get(String path) throws Exception {
        // Locked so that tests running in parallel still start only one shared host.
        synchronized (HostTest.class) {
            if (host == null) {
                host = OrionHost.start(0);
            }
        }
        URI uri = URI.create("http://localhost:" + host.getPort() + "/GROUPSHD7000/" + path);
        return client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
    }
}
