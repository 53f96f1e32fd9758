// Stand-in for the image loader's data-source kind (minified e.d.a.m.a), passed to a request listener on success.
package e.d.a.m;

public enum a {
    /** Decoded from a file or content on this device. */
    LOCAL
}
