// Bridge: minified name for datatransport's com.google.android.datatransport.runtime.scheduling.persistence.EventStore.
package nb;

public interface TaskStore extends com.google.android.datatransport.runtime.scheduling.persistence.EventStore {
}
