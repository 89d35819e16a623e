// Bridge: minified name for datatransport's com.google.android.datatransport.runtime.backends.BackendRegistry.
package hb;

public interface TaskQueue extends com.google.android.datatransport.runtime.backends.BackendRegistry {
}
