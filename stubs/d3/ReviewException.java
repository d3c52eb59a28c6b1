package d3;

// Stand-in for the in-app review service's ReviewException (see ReviewManager).
public class ReviewException extends Exception {

    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
