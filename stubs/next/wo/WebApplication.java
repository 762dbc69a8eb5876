// Stand-in for the next.wo framework.
package next.wo;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.samskivert.mustache.Mustache;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;

public class WebApplication {
  static WebApplication application;
  double timeOut = Double.MAX_VALUE;
  volatile long lastRequest = System.currentTimeMillis();
  HashMap<String, Component> pages = new HashMap<>();

  public WebApplication() {
    application = this;
  }

  public void setTimeOut(double seconds) {
    timeOut = seconds;
  }

  public Response handleRequest(Request request) {
    lastRequest = System.currentTimeMillis();
    try {
      Component page = pages.get(request.sessionID);
      if (page == null || (lastRequest - page.session.lastUse) / 1000.0 > page.session.timeOut) {
        page = (Component) Class.forName("Main").getConstructor().newInstance();
        page.session = (WebSession) Class.forName("Session").getConstructor().newInstance();
        pages.put(page.session.sessionID, page);
      }
      page.session.lastUse = lastRequest;
      page.awake();
      String[] form = request.form.split("[&=]", -1);
      String action = null;
      for (int i = 1; i < form.length; i += 2) {
        if (form[i - 1].equals("action")) {
          action = form[i];
        } else {
          Field field = page.getClass().getDeclaredField(form[i - 1]);
          field.setAccessible(true);
          field.set(page, URLDecoder.decode(form[i], UTF_8));
        }
      }
      if (action != null) {
        page.getClass().getMethod(action).invoke(page);
      }
      return new Response(Mustache.compiler()
          .compile(new InputStreamReader(getClass().getResourceAsStream("/Main.html"), UTF_8)).execute(page));
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  public static void main(String[] args) throws Exception {
    WebApplication app = (WebApplication) Class.forName("Application").getConstructor().newInstance();
    HttpServer server = HttpServer.create(new InetSocketAddress(Integer.getInteger("port", 8080)), 0);
    server.createContext("/", exchange -> {
      String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
      Request request = new Request(exchange.getRequestURI().getPath().substring(1), form);
      byte[] body = app.handleRequest(request).content.getBytes(UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    while (System.currentTimeMillis() - app.lastRequest < app.timeOut * 1000) {
      Thread.sleep(1000);
    }
    System.exit(0);
  }
}
