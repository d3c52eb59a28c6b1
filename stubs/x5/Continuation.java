package x5;

// Stand-in for the coroutine Continuation that the billing helper resumes.
public interface Continuation {

    CoroutineContext getContext();

    void resumeWith(Object result);
}
