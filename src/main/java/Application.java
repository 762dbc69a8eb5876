/*
 * Holds application-wide state: the last visitor's name, a visitor count read and set through
 * accessors, and a request counter that forces a full garbage collection on every tenth handled
 * request.
 */
import next.wo.Request;
import next.wo.Response;
import next.wo.WebApplication;

public class Application extends WebApplication {
  // Vars
  public String lastVisitor;
  /**
   * Stays zero until setVisitorNum is called, because the constructor does not set it.
   */
  public int visitorNum;
  public int requestsCount;
  
  /**
    * constructor
   */
  public Application() {
    super();
    System.out.println("Welcome to Visitors -- In Java !");
    lastVisitor = "";
    this.setTimeOut(120.0);
    requestsCount = 0;
  } 

  /**
   * Override handle Request to garbage collect every 10th request
   * @arg Request request
   * @return Response
   */
  public Response handleRequest(Request request){
  	Response response = super.handleRequest(request);
    // Counting happens after the superclass call, so the collection follows the 10th, 20th and
    // 30th responses once each has already been produced.
    requestsCount++;
    if ((requestsCount % 10) == 0) {
      FullGarbageCollection();
    }
    return response;
  }

  
  /**
   * forces full GC
   */
  public static void FullGarbageCollection(){
     Runtime rt = Runtime.getRuntime();
     System.out.println("Forcing full garbage collection...");
     long freeMemory = rt.freeMemory();
     System.out.println("Free : " + freeMemory);
     long oldFreeMemory;
     // keep collecting until no more memory is freed
     do {
        oldFreeMemory = freeMemory;
        // Runs at least once, and stops on the first pass whose free-memory reading does not rise.
        rt.gc();
        freeMemory = rt.freeMemory();
     } while(freeMemory > oldFreeMemory);
     rt.runFinalization();
     System.out.println("Free : " + freeMemory);
     System.out.println("...done");   
  }
  
  public void setLastVisitor(String name) {
    lastVisitor = name;
  }

  public void setVisitorNum(int num) {
    visitorNum = num;
  }

  public int visitorNum() {
    return visitorNum;
  }
}
