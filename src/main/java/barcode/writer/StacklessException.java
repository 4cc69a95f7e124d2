package barcode.writer;

/**
 * Base exception that does not record stack traces.
 */
public abstract class StacklessException extends Exception {

  // True when running under the surefire test runner.
  public static final boolean IN_TEST_RUN =
          System.getProperty("surefire.test.class.path") != null;

  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  /**
   * Skips capturing the call stack, which makes construction cheap. Being final, subclasses cannot
   * turn capture back on.
   */
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }

}
