// Stand-in for the library's function interface through which AppVersionProvider is called.
package functions;

public interface ValueSupplier {
   Object getAppVersion();
}
