// Stand-in for the host app's Filter API, written from this project's callers: a filter the host
// shows, holding a name and a state that the host reads and sets.
package eu.kanade.tachiyomi.source.model;

public abstract class Filter<T> {
    private final String name;
    private T state;

    protected Filter(String name, T state) {
        this.name = name;
        this.state = state;
    }

    public final String getName() {
        return this.name;
    }

    public final T getState() {
        return this.state;
    }

    public final void setState(T state) {
        this.state = state;
    }

    /** A choice of one value; the state is the chosen value's index. */
    public abstract static class Select<V> extends Filter<Integer> {
        private final V[] values;

        protected Select(String name, V[] values, int state) {
            super(name, state);
            this.values = values;
        }

        public final V[] getValues() {
            return this.values;
        }
    }
}
