// Stand-in for the preference library's obfuscated class whose posted runnable calls j() (the update it runs is package-private there).
package androidx.preference;

public abstract class q_2 {
    public abstract void j();
}
