import next.wo.Component;

/**
 * 
 * States to keep track of & handle user actions
 *
 */

public class Main extends Component {
  // HTML Stuff
  protected String aName;
  protected int  number;

  /**
   * Increments the application's visitor count each time the component awakes
   */
  public void awake() {
    // Each awake adds one to the application-wide count.
    number = ((Application)this.application()).visitorNum();    
    number += 1;
    
    ((Application)this.application()).setVisitorNum(number);
  }

  public Component recordMe() {
    // A null or empty name leaves lastVisitor unchanged.
    if (aName != null && aName.length() != 0) {
      ((Application)this.application()).setLastVisitor(aName);
      aName = "";
    }
    return null;
  }
}
