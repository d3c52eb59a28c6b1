package d3;

// Stand-in for the in-app review service's ReviewInfo (see ReviewManager).
public final class ReviewInfo {
}
