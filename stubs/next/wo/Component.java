// Stand-in for the next.wo framework.
package next.wo;

public class Component {
  WebSession session;

  public void awake() {
  }

  public WebApplication application() {
    return WebApplication.application;
  }
}
