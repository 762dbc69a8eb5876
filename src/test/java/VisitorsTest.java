/*
 * Sends form strings to Application through handleRequest and checks the rendered page and the
 * application's fields: the visitor count, the last recorded name, and how often the garbage
 * collection message is printed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import next.wo.Request;
import org.junit.Test;

public class VisitorsTest {
  /**
   * JUnit 4 builds a new test instance for each test method, so each test starts with its own
   * Application.
   */
  Application application = new Application();

  String visit(String form) {
    return application.handleRequest(new Request("", form)).content;
  }

  @Test
  public void secondVisitCountsOn() {
    visit("");
    String page = visit("");
    assertTrue(page.contains("visitor number 2.") && page.contains("began 0 seconds"));
  }

  @Test
  public void recordKeepsTheLastNonEmptyName() {
    assertTrue(visit("aName=Ann&action=recordMe").contains("The last visitor was: Ann"));
    // First an empty name, then a missing one; the assertion below requires both to leave Ann as
    // the last visitor.
    visit("aName=&action=recordMe");
    visit("action=recordMe");
    assertEquals("Ann", application.lastVisitor);
  }

  @Test
  public void everyTenthRequestCollectsGarbage() {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    // Nineteen requests reach the tenth but not the twentieth, so one message is expected, and
    // split turns one message into two pieces.
    for (int i = 0; i < 19; i++) {
      visit("");
    }
    System.setOut(old);
    assertEquals(2, out.toString().split("Forcing full garbage collection").length);
  }
}
