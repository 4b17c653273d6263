package com.beltenor.brigade;

import java.io.IOException;
import stubs.server.StubServer;
import unnamed.HttpClient;

/**
 * The backend stand-in for tests: a fresh server (seeded state) per test, always on the same port,
 * because the app builds its HTTP clients once per process on the first base URL it reads.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static StubServer fresh() throws IOException {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = new StubServer().start(port);
        System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }
}
