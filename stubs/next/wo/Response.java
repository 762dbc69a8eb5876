// Stand-in for the next.wo framework.
package next.wo;

public class Response {
  public String content;

  public Response(String content) {
    this.content = content;
  }
}
