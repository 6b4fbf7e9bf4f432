// Stand-in for the measurement library's manager source (obfuscated zzlj), passed to DispatchTask's type-17 constructor.
package app.measure;

public class ManagerSource {
}
