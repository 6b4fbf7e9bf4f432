package src.ad.adapters;

/**
 * Listener an IAdAdapter is initialised and loaded with. No IAdAdapter is built in the app, so
 * nothing is ever reported to it.
 */
public interface AdListener {
}
