/*
 * Tracks one session: sets its timeout and reports whole seconds since the session was created.
 */
import java.util.Date;

import next.wo.WebSession;

/**
 * 
 * For holding session specific state.
 *
 */

public class Session extends WebSession {
  
  /**
   * constructor
   */
  public Session() {
    super();
    this.setTimeOut(120.0);
  }
  
  public Date upSince = new Date();
  public int timeSinceSessionBegan() {
    // Integer division truncates, so 2,999 ms elapsed gives 2.
    return (int)((new Date().getTime() - upSince.getTime())/1000);
  }
}
