// Stand-in for WorkManager's WorkSpec: a work id and whether its constraints hold.
package app.spec;

public class WorkSpecEntry {
    public final String id;
    public boolean constraintsMet;

    public WorkSpecEntry(String id, boolean constraintsMet) {
        this.id = id;
        this.constraintsMet = constraintsMet;
    }
}
