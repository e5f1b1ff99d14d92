package standin;

import standin.server.AppServer;

/** One server stand-in per JVM; its URL is kept in the app's base-URL setting. */
public final class TestServer {
    public static synchronized String url() {
        String url = System.getProperty("app.server.url");
        if (url == null) {
            url = "http://127.0.0.1:" + AppServer.start(0).port() + "/";
            System.setProperty("app.server.url", url);
        }
        return url;
    }
}
