// Stand-in for the library base class of AppVersionProvider; it adds no behaviour.
package runtime;

public abstract class ProviderBase {
}
