package barcode.writer;

/**
 * Throw the shared INSTANCE instead of constructing new ones. It never carries a stack trace.
 */
public final class NoStackException extends StacklessException {

  // A precomputed static instance of the exception, thrown without a stack trace.
  public static final NoStackException INSTANCE = new NoStackException();

  static {
    INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
  }

}
