// Stand-in for the next.wo framework.
package next.wo;

public class Request {
  String sessionID;
  String form;

  public Request(String sessionID, String form) {
    this.sessionID = sessionID;
    this.form = form;
  }
}
