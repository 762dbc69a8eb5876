// Stand-in for the next.wo framework.
package next.wo;

import java.util.UUID;

public class WebSession {
  String sessionID = UUID.randomUUID().toString();
  double timeOut = Double.MAX_VALUE;
  long lastUse;

  public void setTimeOut(double seconds) {
    timeOut = seconds;
  }
}
