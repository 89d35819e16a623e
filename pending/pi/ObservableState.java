/*
 * Abstract observable state. notifyChanged sets the changed flag first, because
 * java.util.Observable notifies no observers otherwise. reset detaches every observer.
 */
package pi;

import java.util.Observable;

import ni.ObservedValue;

public abstract class ObservableState extends Observable {
    public abstract ObservedValue getState();
    public abstract boolean isActive();

    public void reset() {
        this.deleteObservers();
    }

    public final void notifyChanged() {
        this.setChanged();
        this.notifyObservers();
    }
}
