package x5;

// Stand-in for the coroutine context type.
public interface CoroutineContext {
}
