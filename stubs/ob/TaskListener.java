// Bridge: minified name for datatransport's com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.
package ob;

public interface TaskListener extends com.google.android.datatransport.runtime.synchronization.SynchronizationGuard {
}
